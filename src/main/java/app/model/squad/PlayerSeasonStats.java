package app.model.squad;

import t7.a_2;
import t7.c_2;

/**
 * This has the same fields as PlayerCompetitionStats but can also be built directly. The getters
 * return boxed Integers that may be null, and unboxing one to int without a check throws
 * NullPointerException.
 */
public class PlayerSeasonStats {

    @c_2("tournament_id")
    @a_2
    private Integer tournamentId;
    @c_2("matches_played")
    @a_2
    private Integer matchesPlayed;
    @c_2("substituted_in")
    @a_2
    private Integer substitutedIn;
    @c_2("substituted_out")
    @a_2
    private Integer substitutedOut;
    @c_2("goals_scored")
    @a_2
    private Integer goalsScored;
    @c_2("assists")
    @a_2
    private Integer assists;
    @c_2("own_goals")
    @a_2
    private Integer ownGoals;
    @c_2("yellow_cards")
    @a_2
    private Integer yellowCards;
    @c_2("red_cards")
    @a_2
    private Integer redCards;
    @c_2("yellow_red_cards")
    @a_2
    private Integer yellowRedCards;
    @c_2("tour_id")
    @a_2
    private Integer tourId;
    @c_2("tour_name")
    @a_2
    private String tourName;


    /**
     * Arguments are stored as given, with no null or range checks. tournamentId, yellowRedCards,
     * tourId and tourName have no getters, so they are kept but not readable here.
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
