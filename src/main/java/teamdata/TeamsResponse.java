/*
 * Top-level Gson response whose "data" key maps to a TeamList, or to null when that key is absent.
 */
package teamdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamsResponse {
    @Expose
    @SerializedName("data")
    private TeamList data;

    public TeamList getData() {
        return data;
    }
}
