/*
 * Drives the app under Robolectric from its started and agreed state. The test taps the top search
 * field, types part of a name and checks the names in the result list. It then taps the first row
 * and checks that the player details screen took over, carrying the player's id. The PlayerRows
 * helpers find fragments and their lists and rows, and read the names shown.
 */
package search2;

import static com.syrovik.app.mvp.PlayerRows.find;
import static com.syrovik.app.mvp.PlayerRows.list;
import static com.syrovik.app.mvp.PlayerRows.names;
import static com.syrovik.app.mvp.PlayerRows.row;
import static com.syrovik.app.mvp.PlayerRows.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;
import com.syrovik.app.mvp.search_and_filters.SearchAndFiltersFragment;
import com.syrovik.app.mvp.search_and_filters.search.SearchFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A5: a name typed in the top bar's search finds the player in the stand-in's data (two letters search nothing); a tap opens him. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class QuickSearchJobTest {

    /** Types as a user does and waits out the search delay (300 ms in the stand-in's settings). */
    private static void type(EditText field, String text) throws InterruptedException {
        // The 400 ms sleep outlasts the 300 ms search delay, so the query has fired before
        // StartApp.settle runs and the list is read.
        field.setText(text);
        Thread.sleep(400);
        StartApp.settle();
    }

    @Test
    public void searchByNameOpensDetails() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartApp.startAgreed();
        EditText search = activity.findViewById(R.id.edit_search);
        StartApp.click(search);
        // The results list is taken once from the SearchFragment shown after the tap, and it is
        // reused for both queries.
        RecyclerView results = list(find(activity, SearchFragment.class));

        type(search, "har");
        assertEquals(Collections.singletonList("Oliver Hartley"), names(results));
        // Two letters start no new search, so the list still shows the result of the three-letter
        // query.
        type(search, "ha");
        assertEquals(Collections.singletonList("Oliver Hartley"), names(results));

        // The tap goes to the row's layout_main view, the view that opens the details.
        StartApp.click(row(results, 0).findViewById(R.id.layout_main));
        Fragment details = shown(activity);
        assertTrue(details instanceof PlayerDetailsFragment);
        // The id arrives as a string argument under this key. The details replace the search
        // screen, so SearchAndFiltersFragment is no longer found.
        assertEquals("101", details.getArguments().getString("PlayerDetailsFragment_user_id"));
        assertNull(find(activity, SearchAndFiltersFragment.class));
    }
}
