package reflect;

import oe.i0_2;

/**
 * A KFunction whose result type is i0_2. Property setters build on it.
 */
public interface UnitFunction<P> extends KFunction<i0_2> {
}
