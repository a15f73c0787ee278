package reflect;

import kotlin.Function;

/**
 * This interface represents a function.
 */
public interface KFunction<R>
      extends KCallable<R>, Function<R> {

    /**
     * Returns `true` if this function is a `suspend` function, `false` otherwise.
     */
    @Override
    boolean isSuspend();

    /**
     * Returns true if this function is declared `operator`, false otherwise.
     */
    boolean isOperator();

    /**
     * Returns true if this function is declared `infix`, false otherwise.
     */
    boolean isInfix();

    /**
     * Returns `true` if this function is declared `external`, `false` otherwise.
     */
    boolean isExternal();

    /**
     * Returns `true` if this function is declared `inline`, `false` otherwise.
     */
    boolean isInline();

}
