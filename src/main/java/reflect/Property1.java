package reflect;

import kotlin.jvm.functions.Function1;

/**
 * This interface represents a property that is always associated with its getter
 * given a receiver argument,
 * that is a unary callable that can be invoked to obtain the value of the property.
 */
public interface Property1<T, V> extends KProperty<V>, Function1<T, V> {

    /**
     * This interface represents a property getter.
     */
    public interface Getter<T, V> extends KProperty.Accessor<V>, Function1<T, V> {
    }

    /**
     * Returns the property's value for the given receiver.
     */
    public V get(T receiver);

    /**
     * The unary accessor taking the same receiver as get(T).
     */
    public Getter<T, V> getGetter();
}
