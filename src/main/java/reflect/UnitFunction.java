package reflect;

import kotlin.Unit;

/**
 * A KFunction whose result type is Unit. Property setters build on it.
 */
public interface UnitFunction<P> extends KFunction<Unit> {
}
