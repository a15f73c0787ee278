/*
 * An immutable pair of title and value text for one cell, fixed at construction.
 */
package compare;

/**
 * One player's cell in a row of the compare screen's RPP tab: the position as title and the
 * player's rating there as text ("-" when it has none).
 */
public class RppStat {
    private final String title;
    private final String value;

    public RppStat(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
