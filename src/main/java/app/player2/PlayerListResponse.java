/*
 * Gson target for a reply whose data key is an array of Player objects; getData returns null if
 * that key is missing.
 */
package app.player2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerListResponse {
    @SerializedName("data")
    @Expose
    private List<Player> data = null;

    @SerializedName("msg")
    @Expose
    private String msg;

    public List<Player> getData() {
        return data;
    }
}
