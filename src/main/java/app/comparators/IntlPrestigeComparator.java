/*
 * Sorts teams by getIntPrestige through TeamComparator, lowest first unless descending; a null
 * value goes last.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By international prestige.
 */
public class IntlPrestigeComparator extends TeamComparator<Integer> {

    public IntlPrestigeComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getIntPrestige();
    }
}
