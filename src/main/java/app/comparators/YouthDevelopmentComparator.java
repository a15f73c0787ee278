/*
 * Sorts teams by getYouthDevelopment through TeamComparator, lowest first unless descending; a
 * null value goes last.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By youth development.
 */
public class YouthDevelopmentComparator extends TeamComparator<Integer> {

    public YouthDevelopmentComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getYouthDevelopment();
    }
}
