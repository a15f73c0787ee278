/*
 * Builds players from JSON with Gson and sorts a copy of a shuffled list with each comparator. It
 * checks the direction of each order and that text order ignores case. It also checks that a
 * player without the value always goes last, and that BaseViewHolder orders by sort index and
 * keeps ties in their input order.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

import app.player2.Player;

/** The players list's local orders (A4 grouping/sorting): direction, names, players without the value, position. */
public class PlayerComparatorsTest {

    /**
     * A new Gson is used per call; fields absent from the JSON, as in the empty object, are left
     * unset.
     */
    private static Player player(String json) {
        return new Gson().fromJson(json, Player.class);
    }

    private static List<Player> sorted(Comparator<Player> order, Player... players) {
        List<Player> list = new ArrayList<>(Arrays.asList(players));
        list.sort(order);
        return list;
    }

    @Test
    public void numbersNamesAndMissingValues() {
        Player young = player("{\"overallrating\":80,\"age\":19,\"skillmoves\":3,\"weakfootabilitytypecode\":5,"
                + "\"teamname\":\"bravo\",\"nationname\":\"Spain\",\"leaguename\":\"Liga\"}");
        Player old = player("{\"overallrating\":88,\"age\":31,\"skillmoves\":5,\"weakfootabilitytypecode\":2,"
                + "\"teamname\":\"Alpha\",\"nationname\":\"england\",\"leaguename\":\"Premier\"}");
        Player unknown = player("{}");

        // Rating 88 sorts before 80, so higher comes first, and the empty player goes last
        // although it was passed first.
        assertEquals(Arrays.asList(old, young, unknown), sorted(new RatingComparator(), unknown, young, old));
        // Age runs the other way: 19 comes before 31.
        assertEquals(Arrays.asList(young, old, unknown), sorted(new AgeComparator(), unknown, old, young));
        assertEquals(Arrays.asList(old, young, unknown), sorted(new SkillsComparator(), young, unknown, old));
        // Weak foot is high first, 5 before 2, like skill moves.
        assertEquals(Arrays.asList(young, old, unknown), sorted(new WfComparator(), unknown, old, young));
        assertEquals(Arrays.asList(old, young, unknown), sorted(new TeamComparator(), unknown, young, old));
        // The lower-case nation sorts before the capitalised one, so this order ignores case; a
        // plain char comparison would put the capital letter first.
        assertEquals(Arrays.asList(old, young, unknown), sorted(new NationComparator(), young, unknown, old));
        assertEquals(Arrays.asList(young, old, unknown), sorted(new LeagueComparator(), unknown, old, young));
    }

    @Test
    public void positionOrderKeepsTiesInServerOrder() {
        Player striker = player("{\"fullname\":\"s\"}"), keeper = player("{\"fullname\":\"k\"}"), winger = player("{\"fullname\":\"w\"}");
        striker.setSortIndex(25);
        keeper.setSortIndex(0);
        winger.setSortIndex(25);
        // Both 25s keep their input order because List.sort is stable, so the comparator must
        // return 0 for equal indexes rather than break the tie.
        assertEquals(Arrays.asList(keeper, striker, winger), sorted(new BaseViewHolder(), striker, winger, keeper));
    }
}
