package reflect;

import kotlin.jvm.functions.Function0;

/**
 * This interface represents a property that is always associated with its getter,
 * that is a zero-arity callable that can be invoked to obtain the value of the property.
 */
public interface Property0<V> extends KProperty<V>, Function0<V> {

    /**
     * This interface represents a property getter.
     */
    public interface Getter<V> extends KProperty.Accessor<V>, Function0<V> {
    }

    /**
     * Returns the current value. No receiver argument is needed.
     */
    public V get();

    public Object getDelegate();

    /**
     * The zero-arity accessor that yields the same value as get().
     */
    public Getter<V> getGetter();
}
