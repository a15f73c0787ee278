/*
 * Sorts teams by getBudget as a Float through TeamComparator; a null budget goes last either way.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By transfer budget.
 */
public class BudgetComparator extends TeamComparator<Float> {

    public BudgetComparator(boolean descending) {
        super(descending);
    }

    @Override
    Float valueOf(Team2 team) {
        return team.getBudget();
    }
}
