/*
 * Sorts teams by getMidfield through TeamComparator, lowest first unless descending; a null value
 * goes last.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By midfield rating.
 */
public class MidfieldComparator extends TeamComparator<Integer> {

    public MidfieldComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getMidfield();
    }
}
