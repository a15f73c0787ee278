/*
 * Sorts teams by getOverall through TeamComparator; a null value goes last in either direction.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By overall rating.
 */
public class OvrComparator extends TeamComparator<Integer> {

    public OvrComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getOverall();
    }
}
