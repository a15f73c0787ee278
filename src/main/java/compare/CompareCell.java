/*
 * An immutable value holder; title, value and icon are fixed at construction and returned
 * unchanged by the getters.
 */
package compare;

import android.graphics.drawable.Drawable;

/**
 * One player's cell in a row of the compare screen's information tab: the row title, the value
 * text and an optional icon (stars, yes or no). A null value or icon shows nothing for that part.
 */
public class CompareCell {
    private final String title;
    private final String value;
    private final Drawable icon;

    /**
     * Any argument may be null; a null value or icon leaves that part of the cell empty.
     */
    public CompareCell(String title, String value, Drawable icon) {
        this.title = title;
        this.value = value;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public Drawable getIcon() {
        return icon;
    }
}
