/*
 * Sorts teams by getProfitability through TeamComparator, lowest first unless descending; a null
 * value goes last.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By profitability.
 */
public class ProfitabilityComparator extends TeamComparator<Integer> {

    public ProfitabilityComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getProfitability();
    }
}
