package reflect;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * This interface represents a mutable property.
 * A mutable property allows getting its value and changing it.
 */
public interface Property2<V> extends Property0<V>, KProperty<V> {
    /**
     * The setter accessor, which takes the new value.
     */
    public Setter<V> getSetter();

    /**
     * This interface represents a property setter.
     */
    public interface Setter<V> extends UnitFunction<V>, Function1<V, Unit> {
    }

    /**
     * Changes the property's value.
     */
    void set(V value);
}
