/*
 * Sorts teams by getStadiumCapacity through TeamComparator, smallest first unless descending; a
 * null capacity goes last.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By stadium capacity.
 */
public class StadiumCapacityComparator extends TeamComparator<Integer> {

    public StadiumCapacityComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getStadiumCapacity();
    }
}
