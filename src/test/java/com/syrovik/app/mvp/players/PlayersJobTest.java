/*
 * Runs one long Robolectric session through the drawer, so the steps must stay in this order: the
 * players list loaded under the players menu is the same RecyclerView that is later filtered,
 * re-sorted, switched to dollars, expanded and grouped. Every menu tap replaces the shown
 * fragment, so shown(activity) is read again after each tap. Filters are pushed straight into the
 * activity with setFilters, and StartApp.settle lets the reload finish before names(list) reads
 * the rows.
 */
package com.syrovik.app.mvp.players;

import static com.syrovik.app.mvp.PlayerRows.list;
import static com.syrovik.app.mvp.PlayerRows.names;
import static com.syrovik.app.mvp.PlayerRows.row;
import static com.syrovik.app.mvp.PlayerRows.shown;
import static com.syrovik.app.mvp.PlayerRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import app.filter2.GenderFilter;
import app.filter2.GroupNameFilter;
import app.items2.PlayersGroupItem;
import app.items2.PlayersItem;
import app.list.ItemListAdapter;
import app.list.ListItem;
import start.StartApp;

/**
 * A4: players lists from the drawer against the web API stand-in: a preset shows only its players
 * (an ad row after the third for a non-premium user), the year and version switch, the next page, asc/desc
 * with a filter set, the currency, row expand and local grouping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class PlayersJobTest {

    @Test
    public void presetsPagesOrderCurrencyExpandAndGroups() throws Exception {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as a user's taps leave the window
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();

        StartApp.click(activity.findViewById(R.id.menu_wonderkids));
        // This list reference is kept and read again after the year switch, so the test expects
        // that switch to refill the same list in place.
        RecyclerView list = list(shown(activity));
        assertEquals("wonderkids", shown(activity).getArguments().getString("type"));
        // The fourth entry is the ad row, which sits after the third player because the user
        // started here has no premium.
        assertEquals(Arrays.asList("Jamie Colburn", "Iker Salas", "Yanis Belkacem", "AdsItem", "Grace Whitfield",
                "Jonas Keller", "Kylian Dubois", "Callum Brooke", "Rafael Souza", "Nathan Roux"), names(list));

        View screen = shown(activity).getView();
        StartApp.click(screen.findViewById(R.id.text_year));
        // Child 0 of the year chooser is the first year offered. The shorter, reordered list that
        // follows is the data for that year.
        StartApp.click(((ViewGroup) screen.findViewById(R.id.layout_years)).getChildAt(0));
        assertEquals("FC 24", text(screen, R.id.text_year));
        assertEquals(Arrays.asList("Jamie Colburn", "Iker Salas", "Yanis Belkacem", "AdsItem", "Jonas Keller",
                "Grace Whitfield", "Kylian Dubois", "Callum Brooke"), names(list));

        StartApp.click(activity.findViewById(R.id.menu_calculator));
        StartApp.click(activity.findViewById(R.id.menu_latest_updates));
        assertEquals(View.GONE, activity.findViewById(R.id.image_back).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.image_back).getVisibility());
        // The latest-updates screen is a new fragment with its own list, so its view and list are
        // looked up again rather than reusing the old ones.
        screen = shown(activity).getView();
        assertEquals("14th Mar 2025", text(screen, R.id.text_version));
        assertEquals(Arrays.asList("Grace Whitfield", "Jonas Keller", "Callum Brooke"), names(list(shown(activity))));
        StartApp.click(screen.findViewById(R.id.text_version));
        // Child 1 picks the second version. The test expects that version to hold no players, so
        // an empty list is asserted.
        StartApp.click(((ViewGroup) screen.findViewById(R.id.layout_versions)).getChildAt(1));
        assertEquals("27th Sep 2024", text(screen, R.id.text_version));
        assertTrue(names(list(shown(activity))).isEmpty());

        StartApp.click(activity.findViewById(R.id.menu_players));
        list = list(shown(activity));
        // The first page holds 31 rows. Reaching row 30, the last one, through row() is what pulls
        // in the next page, which grows the list to 43.
        assertEquals(31, names(list).size());
        row(list, 30);
        assertEquals(43, names(list).size());
        assertEquals("Oliver Hartley", names(list).get(0));
        assertEquals("01-07-2023 - 2029", text(row(list, 0), R.id.text_years));

        GenderFilter men = new GenderFilter("man");
        // Setting only the men filter reloads the list. Its order stays at the default descending
        // order, which is why a later tap on the ascending control changes the first three names.
        activity.setFilters(Collections.singletonList(men));
        StartApp.settle();
        assertEquals(Arrays.asList("Oliver Hartley", "Antoine Mercier", "Álvaro Ruiz"), names(list).subList(0, 3));
        StartApp.click(activity.findViewById(R.id.layout_asc));
        assertEquals(Arrays.asList("Max Ritter", "Noah Wexley", "Nathan Roux"), names(list).subList(0, 3));

        // The euro text is captured first, so the dollar value can be checked only as different.
        // The symbol in the title is the exact check.
        String euros = text(row(list, 0), R.id.text_value);
        StartApp.click(activity.findViewById(R.id.text_usd));
        assertEquals("$", text(row(list, 0), R.id.text_value_title));
        assertNotEquals(euros, text(row(list, 0), R.id.text_value));

        // row(list, 0) is looked up again after the tap, so the panel's visibility is read from
        // the row as it is bound now.
        StartApp.click(row(list, 0).findViewById(R.id.layout_expand));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.layout_expandable_panel).getVisibility());

        // Adding a rating GroupNameFilter next to the men filter makes the list group its rows
        // locally. PlayersGroupItem headers go before each run of players that share an overall
        // rating.
        activity.setFilters(Arrays.asList(men, new GroupNameFilter(App.getStringById(R.string.filter_group_rating), "rating")));
        StartApp.settle();
        List<ListItem> rows = ((ItemListAdapter) list.getAdapter()).getItems();
        assertTrue(rows.get(0) instanceof PlayersGroupItem);
        // header holds the last group seen. Every player must fall under the header "Rating N" for
        // its own rating, so a player placed in the wrong group fails. The first row is asserted
        // to be a header, so no player is compared against null.
        String header = null;
        for (ListItem item : rows) {
            if (item instanceof PlayersGroupItem) header = ((PlayersGroupItem) item).getGroup();
            if (item instanceof PlayersItem) assertEquals("Rating " + ((PlayersItem) item).getPlayers().getOverallRating(), header);
        }
    }
}
