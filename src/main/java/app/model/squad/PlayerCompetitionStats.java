/*
 * Gson model for a player's counters in one tournament, read from snake_case JSON keys into boxed
 * Integer fields. It declares no constructor of its own, so Gson builds it, and getters exist only
 * for matches, goals, assists and the two card counts.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerCompetitionStats {

    /**
     * Every counter is an Integer rather than int, so a key missing from the JSON leaves null, and
     * callers must check before unboxing or doing arithmetic.
     */
    @SerializedName("tournament_id")
    @Expose
    private Integer tournamentId;
    @SerializedName("matches_played")
    @Expose
    private Integer matchesPlayed;
    @SerializedName("substituted_in")
    @Expose
    private Integer substitutedIn;
    @SerializedName("substituted_out")
    @Expose
    private Integer substitutedOut;
    @SerializedName("goals_scored")
    @Expose
    private Integer goalsScored;
    @SerializedName("assists")
    @Expose
    private Integer assists;
    @SerializedName("own_goals")
    @Expose
    private Integer ownGoals;
    @SerializedName("yellow_cards")
    @Expose
    private Integer yellowCards;
    @SerializedName("red_cards")
    @Expose
    private Integer redCards;
    @SerializedName("yellow_red_cards")
    @Expose
    private Integer yellowRedCards;
    @SerializedName("tour_id")
    @Expose
    private Integer tourId;
    @SerializedName("tour_name")
    @Expose
    private String tourName;

    public Integer getAssists() {
        return assists;
    }

    public Integer getGoalsScored() {
        return goalsScored;
    }

    public Integer getMatchesPlayed() {
        return matchesPlayed;
    }

    public Integer getRedCards() {
        return redCards;
    }


    public Integer getYellowCards() {
        return yellowCards;
    }
}
