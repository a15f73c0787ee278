/*
 * Describes one stat column of the players list; only its selected flag changes after
 * construction, through setSelected.
 */
package app.api.model;

/**
 * A stat that can be shown as a column of the players list and sorted by. The name is the stat's
 * shown name and also its key: the players list matches its columns by that text. The label is
 * the short name the sorting row shows, and the title the stat's name in the server's terms.
 */
public class SortOption {
    private final String name;
    private final String label;
    private final String title;
    /**
     * Whether this stat is currently chosen; set at construction and changed only through
     * setSelected.
     */
    private boolean selected;

    public SortOption(String name, String label, String title, boolean selected) {
        this.name = name;
        this.label = label;
        this.title = title;
        this.selected = selected;
    }

    /**
     * Returns the name, so the key and the name are always the same text.
     */
    public String getKey() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
