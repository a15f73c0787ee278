/*
 * Groups a player's season data parsed by Gson: the eu_season stats, the domestic season stats and
 * a list of upcoming tournaments, each null when its key is missing.
 */
package app.model.squad;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeasonInfo {

    @SerializedName("eu_season")
    @Expose
    private PlayerCompetitionStats euSeason;
    @SerializedName("domestic_season")
    @Expose
    private PlayerSeasonStats domesticSeason;

    @SerializedName("upcoming")
    @Expose
    private List<UpcomingTournament> upcoming;

    public PlayerSeasonStats getDomesticSeason() {
        return domesticSeason;
    }

    public PlayerCompetitionStats getEuSeason() {
        return euSeason;
    }

    public List<UpcomingTournament> getUpcoming() {
        return upcoming;
    }
}
