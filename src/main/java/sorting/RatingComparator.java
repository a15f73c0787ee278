/*
 * Orders players by overall rating from highest to lowest, with null ratings last.
 */
package sorting;

import java.util.Comparator;

import app.player2.Player;

/**
 * Players list grouping by rating: the highest overall rating first.
 * A player without the value goes last.
 */
public class RatingComparator implements Comparator<Player> {
    @Override
    public int compare(Player first, Player second) {
        Integer a = first.getOverallRating(), b = second.getOverallRating();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        // The arguments are swapped for descending order: with 90 first and 85 second this is
        // compare(85, 90), which is negative, so 90 comes first.
        return Integer.compare(b, a);
    }
}
