/*
 * Gson target whose data key holds one PlayerPage; getData returns it, or null when the key is
 * absent.
 */
package app.player2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerResponse {
    @SerializedName("data")
    @Expose
    private PlayerPage data;
    @SerializedName("msg")
    @Expose
    private String msg;

    public PlayerPage getData() {
        return data;
    }
}
