/*
 * A Gson model of one league table row for a team: counts of matches, results and goals, plus
 * points and position change, each read as sent.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a league table; type is "total", "home" or "away".
 */
public class Standing {
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * This field is boxed, so a row without a team id gives null here, while a missing count below
     * is left at zero.
     */
    @Expose
    @SerializedName("team_id")
    private Integer teamId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("matches_played")
    private int matchesPlayed;

    @Expose
    @SerializedName("wins")
    private int wins;

    @Expose
    @SerializedName("draws")
    private int draws;

    @Expose
    @SerializedName("losses")
    private int losses;

    @Expose
    @SerializedName("goals_for")
    private int goalsFor;

    @Expose
    @SerializedName("goals_against")
    private int goalsAgainst;

    /**
     * Read as sent rather than computed: with 30 goals for and 12 against, getGoalDifference
     * returns the value the server sent, which is 18 only if the server sent 18.
     */
    @Expose
    @SerializedName("goal_difference")
    private int goalDifference;

    @Expose
    @SerializedName("points")
    private int points;

    @Expose
    @SerializedName("position_change")
    private int positionChange;

    public String getName() {
        return name;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public String getType() {
        return type;
    }

    public int getMatchesPlayed() {
        return matchesPlayed;
    }

    public int getWins() {
        return wins;
    }

    public int getDraws() {
        return draws;
    }

    public int getLosses() {
        return losses;
    }

    public int getGoalsFor() {
        return goalsFor;
    }

    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    public int getGoalDifference() {
        return goalDifference;
    }

    public int getPoints() {
        return points;
    }

    public int getPositionChange() {
        return positionChange;
    }
}
