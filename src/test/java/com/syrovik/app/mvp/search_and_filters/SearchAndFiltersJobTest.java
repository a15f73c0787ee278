/*
 * Runs one session from the players menu through the search and filter panel. It builds a filter,
 * applies it, saves it under a name, reapplies it from the recent and saved tabs, deletes it and
 * then filters by role. Loads and fragment changes finish asynchronously, so the helpers look
 * fragments up with find and poll with AppStart.waitFor. The unfiltered list is kept as `all`, and
 * later steps compare list sizes against it to tell when a filter set has been applied or cleared.
 * The steps depend on order, because the recent and saved entries exist only after the first
 * apply. open and rowWithText are static and are also used by FilterRulesTest.
 */
package com.syrovik.app.mvp.search_and_filters;

import static com.syrovik.app.mvp.PlayerRows.find;
import static com.syrovik.app.mvp.PlayerRows.list;
import static com.syrovik.app.mvp.PlayerRows.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.favorites.SearchAndFiltersFavoritesFragment;
import com.syrovik.app.mvp.search_and_filters.filter.FilterFragment;
import com.syrovik.app.mvp.search_and_filters.recent.SearchAndFiltersRecentFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.items2.PlayersItem;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.player2.Player;
import sections.ExpandableFilterItem;
import start.StartApp;

/**
 * A11 from the app's start against the web API stand-in: the search bar and the filter icon open
 * the panel, a filter built from two kinds and an exclude list narrows the players list, the set
 * is saved under a name, reused and deleted, and the recent set applies again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class SearchAndFiltersJobTest {

    /**
     * This field is set at the start of the test, and every helper below reads it.
     */
    private GlobalActivity activity;

    /** The section with that title is tapped open; its content row is returned. */
    static View open(RecyclerView list, String title) {
        // The search runs over adapter items rather than views, so a section is found even while
        // it is off screen.
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem item = adapter.getItem(i);
            if (item instanceof ExpandableFilterItem && title.equals(((ExpandableFilterItem) item).getTitle())) {
                // The list scrolls and settles first so that a view holder exists for the tap.
                // Without it, findViewHolderForAdapterPosition could return null.
                list.scrollToPosition(i);
                StartApp.settle();
                StartApp.click(list.findViewHolderForAdapterPosition(i).itemView);
                // The content opened before closes, so the section may have moved up.
                int content = adapter.getItems().indexOf(item) + 1;
                // Scrolling again makes sure the content row just after the header is bound before
                // its view is returned.
                list.scrollToPosition(content);
                StartApp.settle();
                return list.findViewHolderForAdapterPosition(content).itemView;
            }
        }
        // If no section has that title, the test fails here.
        throw new AssertionError("no section " + title);
    }

    /** The row of a list whose text view shows that text. */
    static View rowWithText(RecyclerView list, int textId, String text) {
        // The list scrolls to each position in turn, because only bound rows have views. The first
        // row whose text matches exactly is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            StartApp.settle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Only PlayersItem rows are collected, skipping ad rows and group headers, so sizes count
     * players alone.
     */
    private List<Player> shownPlayers() {
        List<Player> players = new ArrayList<>();
        for (ListItem item : ((ItemListAdapter) list(shown(activity)).getAdapter()).getItems()) {
            if (item instanceof PlayersItem) players.add(((PlayersItem) item).getPlayers());
        }
        return players;
    }

    /** The players list once it holds that many players. */
    private List<Player> playersOnceThereAre(int count) {
        // shownPlayers re-reads the adapter on each poll. The list returned is the one read once
        // the count matched.
        return AppStart.waitFor(() -> shownPlayers().size() == count ? shownPlayers() : null);
    }

    private SearchAndFiltersFragment panel() {
        return AppStart.waitFor(() -> {
            SearchAndFiltersFragment panel = find(activity, SearchAndFiltersFragment.class);
            return panel != null && panel.getView() != null ? panel : null;
        });
    }

    /** The panel's tab at that position, once its list is shown. */
    private RecyclerView tab(int position, Class<? extends Fragment> type) {
        // Tapping the search bar first makes sure the panel is open before a tab is picked.
        StartApp.click(activity.findViewById(R.id.edit_search));
        panel().tabs.getTabAt(position).select();
        StartApp.settle();
        return AppStart.waitFor(() -> {
            Fragment page = find(activity, type);
            RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler);
            // The wait ends only when the first row is bound, so callers can take position 0 at
            // once. On the panel, tab 2 is the saved sets and tab 3 the recent ones.
            return list != null && list.findViewHolderForAdapterPosition(0) != null ? list : null;
        });
    }

    private View openFilters() {
        StartApp.click(activity.findViewById(R.id.image_filter));
        // The filter icon must open the panel on page 1, while the search bar opens it on page 0.
        assertEquals(1, panel().pager.getCurrentItem());
        return AppStart.waitFor(() -> {
            FilterFragment filters = find(activity, FilterFragment.class);
            return filters != null ? filters.getView() : null;
        });
    }

    @Test
    public void buildApplySaveReuseDeleteAndRecent() throws Exception {
        activity = (GlobalActivity) StartApp.startAgreed();
        StartApp.click(activity.findViewById(R.id.menu_players));
        List<Player> all = AppStart.waitFor(() -> shownPlayers().isEmpty() ? null : shownPlayers());

        // The search bar opens the panel on its search tab; the filter icon turns to the filters.
        StartApp.click(activity.findViewById(R.id.edit_search));
        assertEquals(0, panel().pager.getCurrentItem());
        View screen = openFilters();
        RecyclerView sections = screen.findViewById(R.id.filter_items_list);

        // The seek bars count from 15, so progress 15 sets the maximum age to 30 and progress 5
        // sets the minimum to 20.
        View age = open(sections, "Age");
        ((SeekBar) age.findViewById(R.id.seek_age_max)).setProgress(30 - 15);
        ((SeekBar) age.findViewById(R.id.seek_age_min)).setProgress(20 - 15);
        StartApp.click(age.findViewById(R.id.button_add));
        StartApp.click(open(sections, "Gender").findViewById(R.id.filterItemMen));
        View exclude = open(sections, "Exclude");
        StartApp.click(exclude.findViewById(R.id.image_add_nation));
        // The nation picker opens as a dialog, so the most recent dialog is that picker.
        Dialog nations = ShadowDialog.getLatestDialog();
        StartApp.click(rowWithText(nations.findViewById(R.id.recycler_view), R.id.item_filter_nation_name, "England"));
        StartApp.click(exclude.findViewById(R.id.button_exclude));
        // Three chips stand for the three filters added: age, gender and the excluded nation.
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.filters_added_flow_container)).getChildCount());

        // The star saves the set under the typed name.
        StartApp.click(screen.findViewById(R.id.image_save_filter));
        // The star opens a naming dialog, and the positive button saves the set under the typed
        // text.
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.edit_text)).setText("Young men");
        StartApp.click(naming.findViewById(R.id.text_positive));

        StartApp.click(screen.findViewById(R.id.apply_filter_button));
        // Applying the filters closes the panel, so its container holds no fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters));
        // The wait ends once the list has fewer players than the baseline, which shows the filter
        // reached the list.
        List<Player> filtered = AppStart.waitFor(() -> shownPlayers().size() < all.size() ? shownPlayers() : null);
        assertFalse(filtered.isEmpty());
        for (Player p : filtered) {
            assertTrue(p.getFullName(), p.getAge() >= 20 && p.getAge() <= 30);
            assertEquals("man", p.getGender());
            // In these tests "14" is England's id, the nation excluded above.
            assertFalse(p.getFullName(), "14".equals(p.getNationId()));
        }
        // The baseline holds at least one English man aged 20 to 30, so the exclusion removed
        // someone the other two filters let through.
        assertTrue(all.stream().anyMatch(p -> "14".equals(p.getNationId()) && "man".equals(p.getGender())
                && p.getAge() >= 20 && p.getAge() <= 30));

        // Applying with no filter set brings the whole list back; the recent set applies them again.
        screen = openFilters();
        // Reset and then apply with nothing set must bring back the full baseline count.
        StartApp.click(screen.findViewById(R.id.reset_filter_button));
        StartApp.click(screen.findViewById(R.id.apply_filter_button));
        playersOnceThereAre(all.size());
        // The first recent entry is expected to be the filtered set, not the empty set just
        // applied.
        StartApp.click(tab(3, SearchAndFiltersRecentFragment.class).findViewHolderForAdapterPosition(0).itemView);
        playersOnceThereAre(filtered.size());

        // The saved set is listed under its name, applies the same filters and can be deleted.
        screen = openFilters();
        StartApp.click(screen.findViewById(R.id.reset_filter_button));
        StartApp.click(screen.findViewById(R.id.apply_filter_button));
        playersOnceThereAre(all.size());
        // Before the saved set is used, the list is reset again, so returning to the filtered
        // count can only come from the saved set.
        View row = tab(2, SearchAndFiltersFavoritesFragment.class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Young men", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        StartApp.click(row);
        playersOnceThereAre(filtered.size());

        RecyclerView saved = tab(2, SearchAndFiltersFavoritesFragment.class);
        // Delete asks for confirmation. Only the positive button removes the set, after which the
        // saved list is empty.
        StartApp.click(saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_delete));
        StartApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.text_positive));
        assertEquals(0, saved.getAdapter().getItemCount());

        // A role from the app's list finds the players whose data carries it at that level.
        String[][] roles = {{"Roles++", "Oliver Hartley", "Antoine Mercier", "Álvaro Ruiz", "Ella Morgan"}, {"Roles+", "Lucas Ferrand", "Daan Visser"}};
        for (String[] role : roles) {
            View filters = openFilters();
            StartApp.click(filters.findViewById(R.id.reset_filter_button));
            open(filters.findViewById(R.id.filter_items_list), role[0]);
            RecyclerView choices = AppStart.waitFor(() -> filters.findViewById(R.id.filter_items_chooser_search_results));
            ((EditText) filters.findViewById(R.id.filter_items_chooser_search_edit_text)).setText("Advanced");
            StartApp.click(rowWithText(choices, R.id.text_name, "ST Advanced forward"));
            StartApp.click(filters.findViewById(R.id.apply_filter_button));
            // subList(1, …) drops the section title, so only the expected names remain in the set.
            Set<String> expected = new HashSet<>(Arrays.asList(role).subList(1, role.length));
            AppStart.waitFor(() -> shownPlayers().stream().map(Player::getFullName).collect(Collectors.toSet()).equals(expected));
        }
    }
}
