/*
 * Gson model of the leagues-and-clubs JSON. Only the exposed "data" array is read, into the list
 * that getLeagues returns.
 */
package app.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovik.app.model.FilterLeagueModel;

import java.util.List;

/**
 * The leagues-and-clubs file: a "data" array of leagues, each with its clubs.
 */
public class LeaguesResponse {
    @Expose
    @SerializedName("data")
    private List<FilterLeagueModel> leagues;

    /**
     * Null when the JSON has no "data" key, because Gson then leaves the field unset.
     */
    public List<FilterLeagueModel> getLeagues() {
        return leagues;
    }
}
