package app.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.squad.PlayerVersion;
import app.model.squad.PlayerYear;

import java.util.List;

/**
 * Gson model. Both lists stay null when the JSON omits them, so callers must check before
 * iterating.
 */
public class PlayerInfo {

    @Expose
    @SerializedName("playerVersions")
    private List<PlayerVersion> playerVersions = null;
    @Expose
    @SerializedName("playerYears")
    private List<PlayerYear> playerYears = null;

    public PlayerInfo() {
    }

    public List<PlayerVersion> getPlayerVersions() {
        return playerVersions;
    }

    public List<PlayerYear> getPlayerYears() {
        return playerYears;
    }

}
