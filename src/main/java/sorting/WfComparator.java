/*
 * Orders players by weak-foot code, highest first, with null codes last. For 4 against 2,
 * Integer.compare(2, 4) is negative, so 4 leads.
 */
package sorting;

import java.util.Comparator;

import app.player2.Player;

/**
 * Players list sorting by weak foot: the strongest weak foot first.
 * A player without the value goes last.
 */
public class WfComparator implements Comparator<Player> {
    @Override
    public int compare(Player first, Player second) {
        Integer a = first.getWeakFootAbilityTypeCode(), b = second.getWeakFootAbilityTypeCode();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return Integer.compare(b, a);
    }
}
