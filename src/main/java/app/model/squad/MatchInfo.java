/*
 * A Gson model of one changed field with its old and new text.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One info change of a changelog entry. "specialities" and "traits" carry comma-separated lists
 * in old and new; other fields carry a single value.
 */
public class MatchInfo {
    @Expose
    @SerializedName("field")
    private String field;

    @Expose
    @SerializedName("old")
    private String oldValue;

    /**
     * The JSON key "new" is a Java keyword, so SerializedName maps it, like "old", onto a field
     * with a different name.
     */
    @Expose
    @SerializedName("new")
    private String newValue;

    public String getField() {
        return field;
    }

    public String getOldValue() {
        return oldValue;
    }

    public String getNewValue() {
        return newValue;
    }
}
