package reflect;

/**
 * This interface represents a property.
 */
public interface KProperty<V> extends KCallable<V> {

    /**
     * Returns `true` if this property is declared `lateinit`, `false` otherwise.
     */
    public boolean isLateinit();

    /**
     * Returns `true` if this property is declared `const`, `false` otherwise.
     */
    public boolean isConst();

    /**
     * This interface represents a property accessor: a function used to get or set
     * the property's value.
     */
    public interface Accessor<V> extends KFunction<V> {
    }
}
