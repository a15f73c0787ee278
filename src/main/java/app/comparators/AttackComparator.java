/*
 * Sorts teams by getAttack through TeamComparator; a null value goes last in either direction.
 */
package app.comparators;

import teamdata.Team2;

/**
 * By attack rating.
 */
public class AttackComparator extends TeamComparator<Integer> {

    public AttackComparator(boolean descending) {
        super(descending);
    }

    @Override
    Integer valueOf(Team2 team) {
        return team.getAttack();
    }
}
