/*
 * Orders players by league name without regard to case, so "alpha" and "Alpha" tie, and puts
 * nameless players at the end.
 */
package sorting;

import java.util.Comparator;

import app.player2.Player;

/**
 * Players list grouping by league: league names from A to Z, ignoring case.
 * A player without one goes last.
 */
public class LeagueComparator implements Comparator<Player> {
    @Override
    public int compare(Player first, Player second) {
        String a = first.getLeagueName(), b = second.getLeagueName();
        if (a == null || b == null) {
            // With one null, the non-null name sorts first; two nulls tie at 0.
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareToIgnoreCase(b);
    }
}
