/*
 * Sorts teams by getWorth as a Float through TeamComparator; a null worth goes last either way.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By club worth.
 */
public class WorthComparator extends TeamComparator<Float> {

    public WorthComparator(boolean descending) {
        super(descending);
    }

    @Override
    Float valueOf(Team2 team) {
        return team.getWorth();
    }
}
