/*
 * Starts the app with the agreement given and checks that home is the shown fragment. It finds the
 * popular-players and latest-updates fragments inside home and compares their listed names, in
 * order, with the server's data, using the PlayerRows helpers. It then taps a popular row and
 * checks that the details screen receives that player's id and year as string arguments.
 */
package com.syrovik.app.mvp.home;

import static com.syrovik.app.mvp.PlayerRows.find;
import static com.syrovik.app.mvp.PlayerRows.list;
import static com.syrovik.app.mvp.PlayerRows.names;
import static com.syrovik.app.mvp.PlayerRows.row;
import static com.syrovik.app.mvp.PlayerRows.shown;
import static com.syrovik.app.mvp.PlayerRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.syrovik.app.mvp.home.latest_updates.LatestUpdatesFragment;
import com.syrovik.app.mvp.home.popular_players.PopularPlayersFragment;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A3: the home screen's two tabs from the app's start, against the web API stand-in; a tap opens the player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class HomeJobTest {

    @Test
    public void popularPlayersAndLatestUpdatesOpenDetails() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartApp.startAgreed();
        assertTrue(shown(activity) instanceof HomeFragment);

        RecyclerView popular = list(find(activity, PopularPlayersFragment.class));
        assertEquals(Arrays.asList("Álvaro Ruiz", "Jan de Wit", "Grace Whitfield", "Rui Santos", "Rafael Souza",
                "Niklas Vogt", "Lukas Brandt", "Théo Girard", "Yanis Belkacem", "Sami Okoro"), names(popular));
        // The position label is 1-based and prefixed with '#': adapter index 1 shows "#2".
        assertEquals("#2", text(row(popular, 1), R.id.text_item_position));
        assertEquals("Jan de Wit", text(row(popular, 1), R.id.text_name));

        RecyclerView updates = list(find(activity, LatestUpdatesFragment.class));
        assertEquals(Arrays.asList("Grace Whitfield", "Jonas Keller", "Callum Brooke"), names(updates));

        // Tapping layout_main of the second row opens details, so the id "305" and year "25" below
        // belong to that second player.
        StartApp.click(row(popular, 1).findViewById(R.id.layout_main));
        Fragment details = shown(activity);
        assertTrue(details instanceof PlayerDetailsFragment);
        assertEquals("305", details.getArguments().getString("PlayerDetailsFragment_user_id"));
        assertEquals("25", details.getArguments().getString("PlayerDetailsFragment_year"));
    }
}
