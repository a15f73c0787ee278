/*
 * Fills the shared server with squads through SquadPresenter, then checks the community list's
 * formation filter, its paging of 20 rows and the opening of a row in the builder. A second test
 * checks how the screen turns formation, rating, value and wage filters into query parameters.
 */
package com.syrovik.app.mvp.community_squads;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.syrovik.app.model.squad.SquadPayload;
import com.syrovik.app.model.squad.SquadPlayer;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.UserSteps;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.squad.BuilderFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.items2.CommunitySquadItem;
import app.list.ItemListAdapter;
import community.FormationFilter;
import community.RatingFilter;
import community.ValueFilter;
import community.WageFilter;
import app.model.squad.PlayerPage;
import squad.SquadPresenter;
import squad.SquadView;
import squadinfo.SquadResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A17: everyone's squads, narrowed by formation, 20 a page, one opened in the builder; the filters' query parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class CommunitySquadsJobTest {

    private static View open(GlobalActivity activity) {
        activity.findViewById(R.id.menu_community_squads).performClick();
        return AppStart.screen(activity, CommunitySquadsFragment.class).getView();
    }

    @SuppressWarnings("unchecked")
    private static List<CommunitySquadItem> rows(RecyclerView list) {
        // The adapter's list is cast through List<?> because every row on this screen is taken to
        // be a CommunitySquadItem; a row of another type would fail only when that element is
        // read.
        return (List<CommunitySquadItem>) (List<?>) ((ItemListAdapter) list.getAdapter()).getItems();
    }

    @Test
    public void filterPageOnAndOpenOne() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        UserSteps.login(activity);
        // 22 squads in the 3-5-2, saved the way the builder saves them: a page of 20 and one of 2.
        int[] saved = {0};
        // The one-element saved array lets the anonymous view below count callbacks, because a
        // local int cannot be changed from inside it.
        SquadPresenter saver = new SquadPresenter();
        // Only onSquadCreated matters here; the other callbacks are required by SquadView and do
        // nothing.
        saver.attachView(new SquadView() {
            public void onSquadCreated(String squadId) {
                saved[0]++;
            }

            public void showPlayerDetails(PlayerPage playerPage) {
            }

            public void showPlayer(SquadResponse response) {
            }

            public void reloadSquad() {
            }

            public void onSquadUpdated(String squadId) {
            }
        });
        for (int i = 1; i <= 22; i++) {
            saver.createSquad(new SquadPayload(null, "352", "Three at the back " + i, Collections.singletonList(new SquadPlayer("103", 9))));
        }
        // The loop only starts the saves, and this wait ends once all 22 onSquadCreated callbacks
        // have counted.
        AppStart.waitFor(() -> saved[0] == 22);
        View screen = open(activity);
        screen.findViewById(R.id.text_formation).performClick();
        Dialog formations = UserSteps.dialog();
        ((TextView) formations.findViewById(R.id.edit_search)).setText("3-5-2");
        // The dialog is searched as "3-5-2", while the saved squads and the filtered rows carry
        // the formation as "352".
        AppStart.tapRow(formations.getWindow().getDecorView(), R.id.recycler_view, 0, R.id.layout_main);
        screen.findViewById(R.id.apply_filter_button).performClick();

        RecyclerView list = screen.findViewById(R.id.recycler);
        AppStart.waitFor(() -> rows(list).size() == 20 && rows(list).stream().allMatch(row -> row.getSquad().getFormation().equals("352")));
        // A bound first row shows that the list has laid out before scrolling starts.
        AppStart.waitFor(() -> list.findViewHolderForAdapterPosition(0));
        AppStart.waitFor(() -> {
            // Each turn scrolls far past the end, so the list reaches its last row and the next
            // page can load; 20 plus 2 makes 22.
            list.scrollBy(0, 100_000);
            return rows(list).size() == 22;
        });

        list.scrollToPosition(21);
        // Row 21, the last, comes from the second page.
        AppStart.tapRow(screen, R.id.recycler, 21, R.id.layout_main);
        BuilderFragment builder = AppStart.screen(activity, BuilderFragment.class);
        assertEquals(225, builder.getArguments().getInt("BuilderFragment_KEY_TYPE"));
        TextView name = builder.getView().findViewById(R.id.text_name);
        // Only the name prefix is checked, so opening any of the 22 created squads passes.
        AppStart.waitFor(() -> name.getText().toString().startsWith("Three at the back"));
    }

    @Test
    public void filtersBecomeQueryParameters() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        open(activity);
        CommunitySquadsFragment screen = AppStart.screen(activity, CommunitySquadsFragment.class);
        screen.addFilter(new FormationFilter("4231"));
        screen.addFilter(new RatingFilter("80 - 85"));
        screen.addFilter(new ValueFilter("100M - 300M"));
        screen.addFilter(new WageFilter("500K - 1M"));
        Map<String, String> expected = new HashMap<>();
        expected.put("formation", "4231");
        expected.put("rating", "80-85");
        expected.put("value", "100000000-300000000");
        expected.put("wage", "500000-1000000");
        // Range labels become plain numbers joined by a hyphen with the spaces dropped; M
        // multiplies by 1,000,000 and K by 1,000, so "500K - 1M" becomes 500000-1000000, and the
        // formation 4231 passes as it is.
        assertEquals(expected, screen.buildFilterParams());
    }
}
