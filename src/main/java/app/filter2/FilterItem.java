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
        return getType() + ":" + getValue();
    }

    public String getName() {
        return getLabel();
    }
}
