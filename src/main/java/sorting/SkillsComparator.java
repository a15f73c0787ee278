/*
 * Orders players by skill moves, most first. The null check runs before the swapped comparison, so
 * missing values stay last rather than flipping to the front.
 */
package sorting;

import java.util.Comparator;

import app.player2.Player;

/**
 * Players list sorting by skill moves: the most stars first.
 * A player without the value goes last.
 */
public class SkillsComparator implements Comparator<Player> {
    @Override
    public int compare(Player first, Player second) {
        Integer a = first.getSkillMoves(), b = second.getSkillMoves();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return Integer.compare(b, a);
    }
}
