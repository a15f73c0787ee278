/*
 * Orders players by age, lowest first, and puts every null age after all known ages.
 */
package sorting;

import java.util.Comparator;

import app.player2.Player;

/**
 * Players list grouping by age: the youngest first.
 * A player without the value goes last.
 */
public class AgeComparator implements Comparator<Player> {
    @Override
    public int compare(Player first, Player second) {
        Integer a = first.getAge(), b = second.getAge();
        if (a == null || b == null) {
            // Two nulls tie at 0, a null first argument sorts after (1) and a null second one
            // before (-1), so ages 19, null, 23 sort to 19, 23, null.
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return Integer.compare(a, b);
    }
}
