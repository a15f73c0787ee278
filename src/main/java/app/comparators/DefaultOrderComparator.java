/*
 * Sorts teams by getRank through TeamComparator, lowest rank first unless descending; a null rank
 * goes last.
 */
package app.comparators;

import teamdata.Team2;

/**
 * The list's own order: by the rank the server gave or the list assigned.
 */
public class DefaultOrderComparator extends TeamComparator<Integer> {

    public DefaultOrderComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getRank();
    }
}
