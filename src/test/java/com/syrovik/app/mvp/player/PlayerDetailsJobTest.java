/*
 * Opens player details the way a link does, through a launcher intent carrying the player's id and
 * year. It then walks the screen: titles, rating, copying the name, the career stats mode, the
 * similar, changelog and real-life-stats tabs with their league table, switching the year, opening
 * a similar player, and views rebuilt after other screens. The second test checks skill stars and
 * voting. Data loads asynchronously, so the helpers return null until a list or holder is ready
 * and AppStart.waitFor keeps polling until then.
 */
package com.syrovik.app.mvp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.google.android.material.tabs.TabLayout;
import com.syrovik.app.App;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.UserSteps;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.items2.ChangelogStatItem;
import app.items2.ChangelogVersionItem;
import app.items2.IrlSeasonalStatsItem;
import app.items2.IrlStandingDetailsItem;
import app.items2.SimilarPlayerItem;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.playerdata.PlayerConfig;
import app.prefs.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A6 and A8: a player's details from a deep link, their tabs and modes, and votes on the player, against the web API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class PlayerDetailsJobTest {

    /** The app started by a link carrying the player's id and year (agreement stored): the launcher hands them to the main screen. */
    public static GlobalActivity openByLink(String id, String year) {
        // Storing the agreement first means the launch goes straight on to the main screen instead
        // of asking for it.
        PrefsStore.saveUsersContentAgreement(true);
        // The launcher runs first and starts the main screen itself; that started intent is then
        // launched, so the link extras reach GlobalActivity.
        StartApp.launch(StartApp.launcherIntent().putExtra(PlayerConfig.playerIdKey, id).putExtra(PlayerConfig.playerYearKey, year));
        return (GlobalActivity) StartApp.launch(StartApp.nextStarted());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<ListItem> rows(View screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // This returns null until the list is visible, has an adapter and holds at least one row,
        // so callers never get an empty list.
        return AppStart.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0 ? ((ItemListAdapter) list.getAdapter()).getItems() : null);
    }

    /** The main info row, the first of the main list, once bound. */
    static View infoRow(View screen) {
        RecyclerView main = screen.findViewById(R.id.recycler_main);
        // Waits until position 0 has a bound holder, meaning the list has been laid out.
        return AppStart.waitFor(() -> main.findViewHolderForAdapterPosition(0)).itemView;
    }

    @Test
    public void linkOpensDetailsWithTabsModesAndYearSwitch() {
        GlobalActivity activity = openByLink("202", "25");
        View screen = AppStart.screen(activity, PlayerDetailsFragment.class).getView();
        // The title shows the family name and the pre-title the given name; the copy below joins
        // them with one space.
        AppStart.waitFor(() -> "Salas".equals(text(screen, R.id.text_screen_title)));
        assertEquals("Iker", text(screen, R.id.text_screen_pre_title));
        assertEquals("81", text(infoRow(screen), R.id.text_ovr));

        screen.findViewById(R.id.image_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Iker Salas", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Stats modes: the career mode is kept and redraws the stats row in its layout.
        RecyclerView main = screen.findViewById(R.id.recycler_main);
        // The stats row sits at position 2 and must be scrolled in before its holder exists.
        main.scrollToPosition(2);
        View stats = AppStart.waitFor(() -> main.findViewHolderForAdapterPosition(2)).itemView;
        stats.findViewById(R.id.text_career).performClick();
        // Choosing career mode is stored in PrefsStore, so it persists beyond this screen.
        assertEquals(545, PrefsStore.getPlayersSortingType());
        // The adapter's view type is the layout resource id, so this waits until row 2 is rebound
        // with the career layout.
        AppStart.waitFor(() -> main.getAdapter().getItemViewType(2) == R.layout.item_player_stats_career);

        TabLayout tabs = screen.findViewById(R.id.tabs);
        // The tabs are used by fixed index: 0 main, 2 similar, 3 changelog and 4 real-life stats.
        tabs.getTabAt(2).select();
        List<String> similar = new ArrayList<>();
        for (ListItem row : rows(screen, R.id.recycler_similar)) {
            // Only similar-player rows are collected; rows of other types in the list are skipped.
            if (row instanceof SimilarPlayerItem) similar.add(((SimilarPlayerItem) row).getPlayer().getFullName());
        }
        // The stand-in's similar players: same position and gender, nearest rating first.
        assertEquals(Arrays.asList("Lukas Brandt", "Callum Brooke", "Nathan Roux"), similar);

        tabs.getTabAt(3).select();
        List<ListItem> changelog = rows(screen, R.id.recycler_common);
        assertEquals("20241206", ((ChangelogVersionItem) changelog.get(0)).getVersion());
        // The changelog begins with a version row followed by its stat rows.
        assertTrue(changelog.get(1) instanceof ChangelogStatItem);

        tabs.getTabAt(4).select();
        // recycler_common is shared with the changelog tab, so the first row must change type
        // before the real-life rows are read.
        AppStart.waitFor(() -> rows(screen, R.id.recycler_common).get(0) instanceof IrlSeasonalStatsItem);
        View seasonal = AppStart.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recycler_common)).findViewHolderForAdapterPosition(0)).itemView;
        assertTrue(AppStart.shows(seasonal, "16"));
        // The league table's total, home and away rows, from the results: Atlético Sierra drew away and won at home.
        RecyclerView irl = screen.findViewById(R.id.recycler_common);
        // The league table is the last row, at index size - 1.
        int table = rows(screen, R.id.recycler_common).size() - 1;
        irl.scrollToPosition(table);
        View standings = AppStart.waitFor(() -> irl.findViewHolderForAdapterPosition(table)).itemView;
        // lists and points are paired by index: a total of 4 equals home 3 plus away 1, and each
        // table holds two teams.
        int[] lists = {R.id.recycler_total, R.id.recycler_home, R.id.recycler_away}, points = {4, 3, 1};
        for (int n = 0; n < 3; n++) {
            List<ListItem> teams = ((ItemListAdapter) ((RecyclerView) standings.findViewById(lists[n])).getAdapter()).getItems();
            assertEquals(2, teams.size());
            assertEquals(points[n], ((IrlStandingDetailsItem) teams.get(0)).getDetails().getPoints());
        }

        // The year picker lists the other year; picking it reloads the player in that year.
        tabs.getTabAt(0).select();
        screen.findViewById(R.id.text_year).performClick();
        // The picker lists the other year, formatted with fifa_year and "24", and its first child
        // is that year.
        AppStart.waitFor(() -> AppStart.shows(screen.findViewById(R.id.layout_years), App.getStringFormatted(R.string.fifa_year, "24")));
        StartApp.click(((ViewGroup) screen.findViewById(R.id.layout_years)).getChildAt(0));
        // The rating changing from 81 to 77 shows the player was reloaded for the other year.
        AppStart.waitFor(() -> "77".equals(text(infoRow(screen), R.id.text_ovr)));

        // A similar player opens in its own details (the interstitial before them is the ads test's).
        tabs.getTabAt(2).select();
        SimilarPlayerItem first = (SimilarPlayerItem) rows(screen, R.id.recycler_similar).get(0);
        AppStart.tapRow(screen, R.id.recycler_similar, 0, R.id.layout_main);
        // The second details fragment is the similar player's, and its id argument must match the
        // tapped row's player id.
        assertEquals(first.getPlayer().getPlayerId(), AppStart.waitFor(() -> details(activity, 2)).getArguments().getString("PlayerDetailsFragment_user_id"));

        // Another list replacing the screens, then back: the details screens' views are made anew, with their tabs.
        StartApp.click(activity.findViewById(R.id.menu_players));
        StartApp.click(activity.findViewById(R.id.menu_wonderkids));
        activity.onBackPressed();
        StartApp.settle();
        // At least five tabs means the rebuilt view has its tabs again.
        assertTrue(((TabLayout) details(activity, 1).getView().findViewById(R.id.tabs)).getTabCount() >= 5);
    }

    /** The count-th details screen opened in the activity, once there are that many. */
    private static PlayerDetailsFragment details(GlobalActivity activity, int count) {
        List<PlayerDetailsFragment> all = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayerDetailsFragment) all.add((PlayerDetailsFragment) f);
        }
        // Null while fewer than count details fragments exist lets waitFor keep polling; order
        // follows getFragments.
        return all.size() >= count ? all.get(count - 1) : null;
    }

    @Test
    public void votesNeedALoginCountOnceAndShowTheTotals() {
        GlobalActivity activity = openByLink("103", "25");
        View screen = AppStart.screen(activity, PlayerDetailsFragment.class).getView();
        // Skill moves show as many stars as the player has: two for Pell.
        ViewGroup stars = infoRow(screen).findViewById(R.id.progress_skill).findViewById(R.id.layout_stars);
        int shown = 0;
        // Only the first five children of layout_stars are counted, and two visible stars are
        // expected.
        for (int i = 0; i < 5; i++) if (stars.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        assertEquals(2, shown);
        StartApp.click(infoRow(screen).findViewById(R.id.image_vote_up));
        // A vote while logged out is refused with a login prompt in the window.
        AppStart.waitFor(() -> AppStart.shows(GlobalActivity.getInstance().getWindow().getDecorView(), App.getStringById(R.string.login_to_vote_title)));

        UserSteps.login(activity);
        // Reopening by link after logging in gives a details screen that reflects the login.
        View details = AppStart.screen(openByLink("103", "25"), PlayerDetailsFragment.class).getView();
        StartApp.click(infoRow(details).findViewById(R.id.image_vote_up));
        // The up count goes from 0 to 1 and the down count stays 0.
        AppStart.waitFor(() -> "1".equals(text(infoRow(details), R.id.text_vote_up)));
        assertEquals("0", text(infoRow(details), R.id.text_vote_down));

        StartApp.click(infoRow(details).findViewById(R.id.image_vote_down));
        // A second vote, even in the other direction, is refused, and both totals stay as they
        // were.
        AppStart.waitFor(() -> AppStart.shows(GlobalActivity.getInstance().getWindow().getDecorView(), App.getStringById(R.string.player_already_voted)));
        assertEquals("1", text(infoRow(details), R.id.text_vote_up));
        assertEquals("0", text(infoRow(details), R.id.text_vote_down));
    }
}
