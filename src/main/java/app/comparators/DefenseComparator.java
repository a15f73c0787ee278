/*
 * Sorts teams by getDefense through TeamComparator; a null value goes last in either direction.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By defense rating.
 */
public class DefenseComparator extends TeamComparator<Integer> {

    public DefenseComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getDefense();
    }
}
