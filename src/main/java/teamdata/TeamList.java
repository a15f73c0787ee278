/*
 * Gson model for the object under "data", holding the "teams" array, which is null when that key
 * is absent.
 */
package teamdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamList {
    @Expose
    @SerializedName("teams")
    private List<Team> teams;

    public List<Team> getTeams() {
        return teams;
    }
}
