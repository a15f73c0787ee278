package reflect;

import af.Function1;

import oe.i0_2;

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
    public interface Setter<V> extends UnitFunction<V>, Function1<V, i0_2> {
    }

    /**
     * Changes the property's value.
     */
    void set(V value);
}
