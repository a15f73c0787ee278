package reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;

/**
 * This interface represents a callable entity: for example a function or
 * a property accessor.
 */
public interface KCallable<R> extends KAnnotatedElement {

    /**
     * Executes this callable using the specified positional arguments.
     */
    public R call(Object... args);

    /**
     * Executes this callable using a map that associates parameters with their values.
     */
    public R callBy(Map<Object, ? extends Object> args);

    /**
     * The parameters of this callable.
     */
    public List<Object> getParameters();

    /**
     * The return type of this callable.
     */
    public KType getReturnType();

    /**
     * The list of type parameters of this callable.
     */
    public List<Object> getTypeParameters();

    /**
     * The visibility of this callable.
     */
    public Visibility getVisibility();

    /**
     * `true` if this callable is `open`.
     */
    public boolean isOpen();

    /**
     * `true` if this callable is `abstract`.
     */
    public boolean isAbstract();

    /**
     * `true` if this callable is a `suspend` function.
     */
    public boolean isSuspend();

    /**
     * `true` if this callable is `final`.
     */
    public boolean isFinal();

}
