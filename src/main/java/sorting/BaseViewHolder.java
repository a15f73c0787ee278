/*
 * Orders players by getSortIndex ascending, so an index of 1 sorts before 4 and equal indexes tie
 * at 0.
 */
package sorting;

import java.util.Comparator;

import app.player2.Player;

/**
 * Players list grouping by position: rows in the order of their sort index, the position that
 * expandMultiPosition gave each row (the position table's order, goalkeeper first).
 */
public class BaseViewHolder implements Comparator<Player> {
    @Override
    public int compare(Player first, Player second) {
        return Integer.compare(first.getSortIndex(), second.getSortIndex());
    }
}
