package app.model.squad;

import java.util.List;

import t7.a_2;
import t7.c_2;

/**
 * euSeason and domesticSeason use different types with the same fields. upcoming may be null
 * rather than empty.
 */
public class SeasonInfo {

    @c_2("eu_season")
    @a_2
    private PlayerCompetitionStats euSeason;
    @c_2("domestic_season")
    @a_2
    private PlayerSeasonStats domesticSeason;

    @c_2("upcoming")
    @a_2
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
