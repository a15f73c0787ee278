package app.model.squad;

import t7.a_2;
import t7.c_2;

/**
 * There is no constructor or setter, so every field stays null unless it is filled from outside.
 * Only five of the counts have getters, and unboxing a null one throws.
 */
public class PlayerCompetitionStats {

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
