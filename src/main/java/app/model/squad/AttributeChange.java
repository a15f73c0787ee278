/*
 * Gson model for one entry of a player's change list, with JSON keys mapped onto fields; only the
 * name, change, old and new values have getters.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttributeChange {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("version_date")
    @Expose
    private Integer versionDate;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("change")
    @Expose
    private Integer change;

    @SerializedName("version")
    @Expose
    private Integer version;

    /**
     * The JSON keys "old" and "new" are bound to fields with other names, since new is a reserved
     * word in Java.
     */
    @SerializedName("old")
    @Expose
    private Integer oldValue;

    @SerializedName("new")
    @Expose
    private Integer newValue;

    public Integer getChange() {
        return change;
    }

    public String getName() {
        return name;
    }

    public Integer getNewValue() {
        return newValue;
    }

    public Integer getOldValue() {
        return oldValue;
    }
}
