/*
 * Tests the teams list's comparators on Team2 objects parsed from JSON with Gson. The flag set
 * true sorts worth high to low, and false sorts age low to high. A team lacking the value stays
 * last in both directions. The default-order comparator sorts back by the rank set on each team,
 * undoing an earlier sort by rating.
 */
package app.comparators;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import teamdata.Team2;

/** The teams list's sort orders (A13): direction, teams without the value, names and the default order. */
public class TeamComparatorsTest {

    private static Team2 team(String json) {
        return new Gson().fromJson(json, Team2.class);
    }

    @Test
    public void directionNamesAndMissingValues() {
        Team2 rich = team("{\"teamname\":\"bravo\",\"clubworth\":9.5E8,\"avg_age\":27}");
        Team2 poor = team("{\"teamname\":\"Alpha\",\"clubworth\":1.0E6,\"avg_age\":24}");
        Team2 unknown = team("{\"teamname\":\"charlie\"}");
        List<Team2> list = new ArrayList<>(Arrays.asList(poor, unknown, rich));

        list.sort(new WorthComparator(true));
        assertEquals(Arrays.asList(rich, poor, unknown), list);
        list.sort(new AvgAgeComparator(false));
        assertEquals(Arrays.asList(poor, rich, unknown), list);
        list.sort(new NameComparator(true));
        // Descending by name puts charlie, then bravo, then Alpha.
        assertEquals(Arrays.asList(unknown, rich, poor), list);
    }

    @Test
    public void defaultOrderIsTheRank() {
        Team2 first = team("{\"teamname\":\"x\",\"overallrating\":70}");
        Team2 second = team("{\"teamname\":\"y\",\"overallrating\":80}");
        first.setRank(0);
        second.setRank(1);
        List<Team2> list = new ArrayList<>(Arrays.asList(first, second));
        list.sort(new OvrComparator(true));
        assertEquals(second, list.get(0));
        list.sort(new DefaultOrderComparator(false));
        // Ascending rank restores rank 0 before rank 1 after the rating sort had put the 80-rated
        // team first.
        assertEquals(Arrays.asList(first, second), list);
    }
}
