/*
 * Base of the team sort orders: each subclass supplies only valueOf, and compare applies the null
 * rule and the direction.
 */
package app.comparators;

import java.util.Comparator;

import teamdata.Team2;

/**
 * Orders teams by one of their values. descending puts the largest value first; a team without
 * the value comes after every team that has it, in either direction.
 */
abstract class TeamComparator<T extends Comparable<T>> implements Comparator<Team2> {

    private final boolean descending;

    TeamComparator(boolean descending) {
        this.descending = descending;
    }

    abstract T valueOf(Team2 team);

    @Override
    public int compare(Team2 first, Team2 second) {
        T a = valueOf(first);
        T b = valueOf(second);
        if (a == null || b == null) {
            // Nulls are settled before the direction is applied: both null gives 0, and a null
            // first value gives 1.
            return a == b ? 0 : a == null ? 1 : -1;
        }
        // Descending swaps the operands: with 80 and 75, b.compareTo(a) is negative, so 80 comes
        // first.
        return descending ? b.compareTo(a) : a.compareTo(b);
    }
}
