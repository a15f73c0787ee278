/*
 * Gson wrapper for one team-list entry; getTeam returns the inner Team2, or null when "team" is
 * missing.
 */
package teamdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a league's team list; the team itself sits under "team".
 */
public class Team {
    @Expose
    @SerializedName("team")
    private Team2 team;

    public Team2 getTeam() {
        return team;
    }
}
