/*
 * Robolectric tests that drive the filter screen of a started GlobalActivity. They add and remove
 * filters on the FilterFragment directly, or by tapping chips and chooser rows. They then check
 * the activity's stored filter list and the query map that a new PlayerListPresenter builds from
 * it. Helpers open the screen from the filter icon and find a stat row inside the nested
 * Attributes list, so filterScreen has to run before any of the screen's views are read.
 */
package com.syrovik.app.mvp.search_and_filters;

import static com.syrovik.app.mvp.PlayerRows.find;
import static com.syrovik.app.mvp.search_and_filters.SearchAndFiltersJobTest.open;
import static com.syrovik.app.mvp.search_and_filters.SearchAndFiltersJobTest.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.syrovik.app.AppStart;
import com.syrovik.app.model.FilterLeagueModel;
import com.syrovik.app.model.FilterNationModel;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.FilterFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.filter2.BodyTypeFilter;
import app.filter2.ExcludedNationsFilter;
import app.filter2.FilterItem;
import app.filter2.GroupNameFilter;
import app.filter2.LeagueFilter;
import app.filter2.PlayerAgeFilter;
import app.filter2.PositionFilter;
import app.filter2.RatioFilter;
import app.filter.stats.StatsFilterLayout;
import app.items2.FilterBodyTypeItem;
import app.items2.FilterStatItem;
import app.list.ItemListAdapter;
import app.playerlist.PlayerListPresenter;
import start.StartApp;

/**
 * The rules of the filter screen: one filter per kind (a new one replaces the old, positions
 * toggle on the stored filter, clubs, leagues and nations stand once per entry), the query each
 * kind sends, and the choosers marking what they add.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class FilterRulesTest {

    /**
     * Only the id reaches the query: leagues 13 and 19 come out as "13,19". The "League " name is
     * for display only.
     */
    private static LeagueFilter league(String id) {
        return new LeagueFilter(new FilterLeagueModel(id, "League " + id));
    }

    /** The filter screen, opened with the filter icon. */
    private static FilterFragment filterScreen(GlobalActivity activity) {
        StartApp.click(activity.findViewById(R.id.image_filter));
        // The lambda returns null until the fragment is attached and has a view, so the screen
        // returned can always be searched for views.
        return AppStart.waitFor(() -> {
            FilterFragment screen = find(activity, FilterFragment.class);
            return screen != null && screen.getView() != null ? screen : null;
        });
    }

    /** Types a stat row's minimum in the Attributes section and presses Done. */
    private static void typeStatMin(RecyclerView sections, String stat, String min) {
        // Scans the outer adapter for the first StatsFilterLayout section. The loop has no upper
        // bound, so the screen must contain one.
        int section = 0;
        while (!(((ItemListAdapter) sections.getAdapter()).getItem(section) instanceof StatsFilterLayout)) section++;
        // Scrolls and settles before the lookup, because findViewHolderForAdapterPosition gives
        // null for a position that is not bound. The section's item view is itself the inner stats
        // RecyclerView.
        sections.scrollToPosition(section);
        StartApp.settle();
        RecyclerView stats = (RecyclerView) sections.findViewHolderForAdapterPosition(section).itemView;
        ItemListAdapter rows = (ItemListAdapter) stats.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Matches on the filter's display name, for example "Vision", not on its query key.
            if (stat.equals(((FilterStatItem) rows.getItem(i)).getFilter().getName())) {
                stats.scrollToPosition(i);
                StartApp.settle();
                EditText field = stats.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.edit_min);
                field.setText(min);
                // The Done action is what commits the typed minimum to the filters. Setting the
                // text alone is not enough.
                field.onEditorAction(EditorInfo.IME_ACTION_DONE);
                StartApp.settle();
                return;
            }
        }
        // Fails the test when no row has that name, instead of returning with nothing typed.
        throw new AssertionError("no stat " + stat);
    }

    @Test
    public void oneFilterPerKindAndTheQueryTheySend() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        FilterFragment screen = filterScreen(activity);

        // Age is replaced, 18-21 by 22-25. ST and CF toggle into one position filter. League 53
        // added a second time comes off again, leaving 13 and 19. Finishing 70 is replaced by 80,
        // and Vision is a separate stat.
        screen.addFilter(new PlayerAgeFilter("18", "21"));
        screen.addFilter(new PlayerAgeFilter("22", "25"));
        screen.addFilter(new PositionFilter("ST"));
        screen.addFilter(new PositionFilter("CF"));
        screen.addFilter(league("13"));
        screen.addFilter(league("53"));
        screen.addFilter(league("19"));
        screen.addFilter(league("53"));
        screen.addFilter(new RatioFilter("Finishing", "finishing", 70, 99));
        screen.addFilter(new RatioFilter("Finishing", "finishing", 80, 99));
        screen.addFilter(new RatioFilter("Vision", "vision", 60, 99));
        screen.addFilter(new GroupNameFilter("Age", null));
        screen.addFilter(new ExcludedNationsFilter(Collections.singletonList(new FilterNationModel("14", "England"))));
        screen.removeFilter(new ExcludedNationsFilter(Collections.<FilterNationModel>emptyList()));

        // Seven filters are stored, but the query has only the keys below. The group name and
        // nations filters add no key, and the presenter adds order=desc itself.
        List<FilterItem> filters = activity.getFilters();
        assertEquals(7, filters.size());
        Map<String, String> expected = new HashMap<>();
        expected.put("player_age", "22-25");
        expected.put("position", "ST,CF");
        expected.put("leagues", "13,19");
        expected.put("finishing", "80,99");
        expected.put("vision", "60,99");
        expected.put("order", "desc");
        assertEquals(expected, new PlayerListPresenter().buildQueryParams());

        // Adding ST again toggles it off the stored position filter, so only CF is left.
        screen.addFilter(new PositionFilter("ST"));
        assertEquals("CF", new PlayerListPresenter().buildQueryParams().get("position"));

        // RW toggles on its own next to RWB; tapping the Vision chip takes off Vision only.
        screen.addFilter(new PositionFilter("RWB"));
        // Both positions are appended after CF in the order they were added.
        screen.addFilter(new PositionFilter("RW"));
        ViewGroup chips = screen.getView().findViewById(R.id.filters_added_flow_container);
        // Index 5 ties this step to the order of the chips in the flow container.
        StartApp.click(chips.getChildAt(5).findViewById(R.id.layout_main));
        expected.put("position", "CF,RWB,RW");
        expected.remove("vision");
        assertEquals(expected, new PlayerListPresenter().buildQueryParams());
    }

    @Test
    public void choosersMarkWhatTheyAddAndTakeItOffAgain() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        FilterFragment screen = filterScreen(activity);
        RecyclerView sections = screen.getView().findViewById(R.id.filter_items_list);

        open(sections, "Body type");
        // Waits until the chooser list holds exactly three body type rows before any row is
        // tapped.
        RecyclerView choices = AppStart.waitFor(() -> {
            RecyclerView list = screen.getView().findViewById(R.id.filter_items_chooser_search_results);
            return list != null && list.getAdapter().getItemCount() == 3 ? list : null;
        });
        View stocky = rowWithText(choices, R.id.text_name, "Stocky");
        StartApp.click(stocky);
        // Stocky is the third row, index 2. Its filter stores the value "3", and only that row is
        // marked.
        assertEquals("3", activity.getFilters().get(0).getValue());
        assertTrue(activity.getFilters().get(0) instanceof BodyTypeFilter);
        ItemListAdapter rows = (ItemListAdapter) choices.getAdapter();
        assertTrue(((FilterBodyTypeItem) rows.getItem(2)).isSelected());
        assertFalse(((FilterBodyTypeItem) rows.getItem(0)).isSelected());
        // A second tap on the same row takes the filter off and clears the row's mark.
        StartApp.click(rowWithText(choices, R.id.text_name, "Stocky"));
        assertTrue(activity.getFilters().isEmpty());
        assertFalse(((FilterBodyTypeItem) rows.getItem(2)).isSelected());

        // The chooser's back closes it over the filter list.
        StartApp.click(screen.getView().findViewById(R.id.image_left_icon));
        // The back icon pops the chooser off the screen's child fragment back stack.
        assertEquals(0, screen.getChildFragmentManager().getBackStackEntryCount());

        // Amount rows bound again and again still format what is typed at once.
        for (String section : new String[] {"Value", "Wage", "Release clause"}) {
            // Value uses a different minimum field id from Wage and Release clause.
            int field = section.equals("Value") ? R.id.filter_item_price_min : R.id.edit_min;
            EditText min = open(sections, section).findViewById(field);
            for (int i = 0; i < 8; i++) {
                sections.getAdapter().notifyDataSetChanged();
                StartApp.settle();
            }
            // Times setText together with its formatting: "12345" must read "12,345", and the
            // section name labels a failure.
            long start = System.currentTimeMillis();
            min.setText("12345");
            assertEquals("12,345", min.getText().toString());
            assertTrue(section, System.currentTimeMillis() - start < 1000);
        }

        // A stat's range set back to 1-99 takes that stat's filter off, and no other.
        open(sections, "Attributes");
        // Vision at 60 and Finishing at 70 give two stat filters.
        typeStatMin(sections, "Vision", "60");
        typeStatMin(sections, "Finishing", "70");
        assertEquals(2, activity.getFilters().size());
        // Clearing the Finishing minimum removes only that filter, so Vision is found as the one
        // left by its type "vision".
        typeStatMin(sections, "Finishing", "");
        assertEquals(1, activity.getFilters().size());
        assertEquals("vision", activity.getFilters().get(0).getType());
    }
}
