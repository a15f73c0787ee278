/*
 * Sorts teams by getSince through TeamComparator, oldest club first unless descending; a null
 * value goes last.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By foundation year.
 */
public class FoundationYearComparator extends TeamComparator<Integer> {

    public FoundationYearComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getSince();
    }
}
