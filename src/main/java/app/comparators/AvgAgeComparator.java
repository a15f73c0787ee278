/*
 * Sorts teams by getAverageAge through TeamComparator, youngest first unless descending; a null
 * value goes last.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By the squad's average age.
 */
public class AvgAgeComparator extends TeamComparator<Integer> {

    public AvgAgeComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getAverageAge();
    }
}
