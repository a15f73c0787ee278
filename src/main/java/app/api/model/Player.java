/*
 * Decodes a player with id, name, level and positions strings. It adds a selected flag that has no
 * JSON annotation and is changed only through setSelected. getDisplayName builds the shown label
 * from the positions and the name.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import java.util.Locale;

// Класс для парсинга JSON
public class Player {

    private boolean selected;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("level")
    private String level;

    @Expose
    @SerializedName("positions")
    private String positions;

    public Player(String id, String name, String level, String positions) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.positions = positions;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Puts positions first, then a space, then the name: positions "ST" and name "Doe" give "ST
     * Doe". A null part prints as the word null, and the fixed English locale keeps the output the
     * same on any device.
     */
    public String getDisplayName() {
        return String.format(Locale.ENGLISH, "%s %s", positions, name);
    }
}
