/*
 * Gson model with the same JSON keys and fields as PlayerCompetitionStats, plus a full constructor
 * so code can also build it directly. SeasonInfo holds it as the domestic season, and it offers
 * more getters, including own goals and substitutions.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerSeasonStats {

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


    /**
     * Gson does not call this constructor when parsing; it fills the fields by reflection. All
     * twelve parameters are positional and eleven share the Integer type, so swapping two compiles
     * silently; keep the order tournamentId, matchesPlayed, substitutedIn, substitutedOut,
     * goalsScored, assists, ownGoals, yellowCards, redCards, yellowRedCards, tourId, tourName.
     */
    public PlayerSeasonStats(Integer tournamentId, Integer matchesPlayed, Integer substitutedIn, Integer substitutedOut, Integer goalsScored, Integer assists, Integer ownGoals, Integer yellowCards, Integer redCards, Integer yellowRedCards, Integer tourId, String tourName) {
        this.tournamentId = tournamentId;
        this.matchesPlayed = matchesPlayed;
        this.substitutedIn = substitutedIn;
        this.substitutedOut = substitutedOut;
        this.goalsScored = goalsScored;
        this.assists = assists;
        this.ownGoals = ownGoals;
        this.yellowCards = yellowCards;
        this.redCards = redCards;
        this.yellowRedCards = yellowRedCards;
        this.tourId = tourId;
        this.tourName = tourName;
    }

    /**
     * Getters return the boxed value as stored, so null comes back for keys missing from the JSON
     * or for null constructor arguments.
     */
    public Integer getAssists() {
        return assists;
    }

    public Integer getGoalsScored() {
        return goalsScored;
    }

    public Integer getMatchesPlayed() {
        return matchesPlayed;
    }

    public Integer getOwnGoals() {
        return ownGoals;
    }

    public Integer getRedCards() {
        return redCards;
    }

    public Integer getSubstitutedIn() {
        return substitutedIn;
    }

    public Integer getSubstitutedOut() {
        return substitutedOut;
    }

    public Integer getYellowCards() {
        return yellowCards;
    }
}
