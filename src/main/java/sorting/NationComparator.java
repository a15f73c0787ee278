/*
 * Orders players by nation name without regard to case; a null name sorts after any name, and two
 * nulls tie at 0.
 */
package sorting;

import java.util.Comparator;

import app.player2.Player;

/**
 * Players list grouping by nation: nation names from A to Z, ignoring case.
 * A player without one goes last.
 */
public class NationComparator implements Comparator<Player> {
    @Override
    public int compare(Player first, Player second) {
        String a = first.getNationName(), b = second.getNationName();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareToIgnoreCase(b);
    }
}
