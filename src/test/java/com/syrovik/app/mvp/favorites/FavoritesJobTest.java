/*
 * Follows one player through the favourites. He is opened from the first popular players row and
 * marked on his details, then found as the only row of the favourites screen and opened again from
 * there with his id and year. He is then unmarked, so the list comes back empty with its
 * no-results text shown. Every tap goes through StartApp.click.
 */
package com.syrovik.app.mvp.favorites;

import static com.syrovik.app.mvp.PlayerRows.find;
import static com.syrovik.app.mvp.PlayerRows.list;
import static com.syrovik.app.mvp.PlayerRows.names;
import static com.syrovik.app.mvp.PlayerRows.row;
import static com.syrovik.app.mvp.PlayerRows.shown;
import static com.syrovik.app.mvp.PlayerRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fcm.R;
import com.syrovik.app.mvp.home.popular_players.PopularPlayersFragment;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A7: a player made a favourite on his details is listed in the favourites, opens from there, and leaves the list when removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class FavoritesJobTest {

    @Test
    public void favouriteListedOpenedAndRemoved() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartApp.startAgreed();
        // The popular players list is found by type anywhere in the activity, not as the main
        // container's screen.
        StartApp.click(row(list(find(activity, PopularPlayersFragment.class)), 0).findViewById(R.id.layout_main));
        StartApp.click(activity.findViewById(R.id.layout_favorites));
        // The same layout_favorites tap adds the favourite here and removes it at the end; at this
        // point its label has turned to the remove text.
        assertEquals(activity.getString(R.string.remove_from_favorites), text(activity.getWindow().getDecorView(), R.id.text_favorites));

        StartApp.click(activity.findViewById(R.id.menu_favorites));
        assertTrue(shown(activity) instanceof FavoritesPlayersFragment);
        assertEquals(Collections.singletonList("Álvaro Ruiz"), names(list(shown(activity))));
        assertEquals("Álvaro Ruiz", text(row(list(shown(activity)), 0), R.id.text_name));

        StartApp.click(row(list(shown(activity)), 0).findViewById(R.id.layout_main));
        assertTrue(shown(activity) instanceof PlayerDetailsFragment);
        // Both arguments are strings: the id 201 and the year 25.
        assertEquals("201", shown(activity).getArguments().getString("PlayerDetailsFragment_user_id"));
        assertEquals("25", shown(activity).getArguments().getString("PlayerDetailsFragment_year"));

        StartApp.click(activity.findViewById(R.id.layout_favorites));
        StartApp.click(activity.findViewById(R.id.menu_favorites));
        // The favourite was removed on the details screen before the list was reopened, so the
        // reload shows no rows.
        assertEquals(Collections.emptyList(), names(list(shown(activity))));
        assertEquals(View.VISIBLE, shown(activity).getView().findViewById(R.id.text_no_results).getVisibility());
    }
}
