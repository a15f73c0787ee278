/*
 * The base of the players-search filters: subclasses supply type, value and label, and this class
 * derives an id from type and value and defines equality by class, and by value only where a
 * subclass asks for it.
 */
package app.filter2;

/**
 * One filter of the players search. The type is the query key the server reads, the value what
 * is sent under it, and the label what the chip and the lists show.
 */
public abstract class FilterItem {

    public abstract String getType();

    public abstract String getValue();

    public abstract String getLabel();

    /**
     * Two filters with the same type and value have the same id, so a filter set applied again
     * replaces its earlier entry in the history.
     */
    public String getId() {
        // For a filter whose type is "club" and whose value is "12", the id is "club:12"; a null
        // value gives "club:null".
        return getType() + ":" + getValue();
    }

    public String getName() {
        return getLabel();
    }

    /**
     * The filter screen keeps one filter per kind, so a filter equals any other of its class: a
     * new age range replaces the old one, and a new position is toggled on the stored filter. The
     * filters that stand several times (clubs, leagues, nations) also compare their value.
     */
    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && (!comparesValue() || java.util.Objects.equals(getValue(), ((FilterItem) other).getValue()));
    }

    @Override
    public int hashCode() {
        // This matches equals: filters that compare by class only all hash alike, so a HashSet
        // keeps at most one filter of each such class.
        return comparesValue() ? java.util.Objects.hash(getClass(), getValue()) : getClass().hashCode();
    }

    /**
     * True for the filters that stand several times side by side, one per chosen entry, so the
     * value tells them apart.
     */
    protected boolean comparesValue() {
        return false;
    }
}
