/*
 * Walks the teams list under Robolectric: checks the initial rows and where the ad row sits,
 * sorts, narrows by overall and worth minimums and by gender, then switches the list from table
 * rows to cards. It opens a team and reads its main, info and players tabs, which are child
 * fragments that are polled until their views exist. Finally it covers the team screen from the
 * menu, comes back with two back presses and picks a year on the same fragment instance, whose
 * view has been rebuilt. Every read waits, because lists and pages fill in asynchronously.
 */
package com.syrovik.app.mvp.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.fcm.R;
import com.google.android.material.tabs.TabLayout;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.team.TeamDetailsFragment;
import com.syrovik.app.mvp.team.info.TeamInfoFragment;
import com.syrovik.app.mvp.team.main.TeamMainFragment;
import com.syrovik.app.mvp.team.players.TeamPlayersFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.items2.AdsItem;
import app.items2.PlayerItem2;
import app.items2.TableTeamItem;
import app.items2.TeamItem;
import app.list.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A13: browse the teams, sort, narrow by range and gender, switch to cards, open a team's three tabs, come back to it and pick a year. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.WebApiApp.class)
public class TeamsJobTest {

    /**
     * Maps each row to a label, ad rows as "ad"; any row that is neither an ad nor a TeamItem is
     * cast to TableTeamItem, so another row type would throw ClassCastException.
     */
    private static List<String> names(List<ListItem> rows) {
        List<String> names = new ArrayList<>();
        for (ListItem row : rows) {
            names.add(row instanceof AdsItem ? "ad" : row instanceof TeamItem ? ((TeamItem) row).getTeam().getName()
                    : ((TableTeamItem) row).getTeam().getName());
        }
        return names;
    }

    /**
     * Both value columns are searched and every child whose text equals the label is clicked; each
     * child is cast to TextView, so a child of another type would throw.
     */
    private static void tapLabel(View sheet, String label) {
        for (int column : new int[]{R.id.layout_values_left, R.id.layout_values_right}) {
            ViewGroup group = sheet.findViewById(column);
            for (int i = 0; i < group.getChildCount(); i++) {
                if (((TextView) group.getChildAt(i)).getText().toString().equals(label)) group.getChildAt(i).performClick();
            }
        }
    }

    /**
     * A page counts only once its view exists, because callers read widgets from it straight away;
     * waitFor keeps polling while this returns null.
     */
    private static <F extends Fragment> F page(TeamDetailsFragment details, Class<F> type) {
        return AppStart.waitFor(() -> {
            for (Fragment f : details.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    @Test
    public void browseSortFilterCardsAndOpenATeam() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        activity.findViewById(R.id.menu_teams).performClick();
        View screen = AppStart.screen(activity, TeamsFragment.class).getView();
        // Eleven teams; the ad row stands before the fourth team and takes none's place.
        List<ListItem> rows = AppStart.rows(screen, R.id.recycler, 12);
        // Twelve rows are eleven teams plus one ad, and the ad sits at index 3.
        assertTrue(rows.get(3) instanceof AdsItem);
        assertTrue(names(rows).containsAll(Arrays.asList("Riverside Athletic", "Real Costa", "Kingsport City Women")));

        // Sorting by overall and an overall minimum of 80 with the men filter leave four teams,
        // plus the ad again at index 3.
        tapLabel(screen, "Overall");
        ((TextView) screen.findViewById(R.id.edit_ovr).findViewById(R.id.edit_min)).setText("80");
        screen.findViewById(R.id.text_men).performClick();
        rows = AppStart.rows(screen, R.id.recycler, 5);
        assertEquals(Arrays.asList("Northbridge United", "Real Costa", "Olympique Marais", "ad", "FC Rheinstadt"), names(rows));
        // Club worth is typed in millions.
        ((TextView) screen.findViewById(R.id.edit_worth).findViewById(R.id.edit_min)).setText("850");
        screen.findViewById(R.id.apply_filter_button).performClick();
        // After applying the worth minimum only three teams remain, and the expected list holds no
        // ad row.
        assertEquals(Arrays.asList("Northbridge United", "Real Costa", "FC Rheinstadt"), names(AppStart.rows(screen, R.id.recycler, 3)));

        ((SwitchCompat) screen.findViewById(R.id.switch_cards_table)).setChecked(true);
        // With the switch checked, rows become TeamItem cards; the first row is polled because the
        // adapter swaps its items asynchronously.
        AppStart.waitFor(() -> AppStart.rows(screen, R.id.recycler, 3).get(0) instanceof TeamItem);
        AppStart.tapRow(screen, R.id.recycler, 0, R.id.layout_main);

        TeamDetailsFragment details = AppStart.screen(activity, TeamDetailsFragment.class);
        TabLayout tabs = details.getView().findViewById(R.id.tabs);
        // The tab count is polled while it is zero, since waitFor treats null as not ready yet.
        assertEquals(3, (int) AppStart.waitFor(() -> tabs.getTabCount() > 0 ? tabs.getTabCount() : null));
        View main = page(details, TeamMainFragment.class).getView();
        TextView founded = main.findViewById(R.id.text_founded);
        assertEquals("1878", AppStart.waitFor(() -> founded.getText().length() > 0 ? founded.getText().toString() : null));
        // Once the squad's cards have moved into place the kick takers show, and only the captain's card wears the C.
        TextView penalty = main.findViewById(R.id.text_pair_penalty_taker).findViewById(R.id.text_end);
        AppStart.waitFor(() -> penalty.getText().toString().contains("Oliver Hartley"));
        ViewGroup squad = main.findViewById(R.id.squad);
        // Squad children without a captain label give null and are skipped, so only visible labels
        // are counted.
        int captains = 0;
        for (int i = 0; i < squad.getChildCount(); i++) {
            View c = squad.getChildAt(i).findViewById(R.id.text_captain);
            if (c != null && c.getVisibility() == View.VISIBLE) captains++;
        }
        assertEquals(1, captains);
        View league = page(details, TeamInfoFragment.class).getView().findViewById(R.id.text_pair_league);
        assertEquals("Premier Division", ((TextView) league.findViewById(R.id.text_end)).getText().toString().trim());
        // The club's four players, with the ad row at index 3.
        rows = AppStart.rows(page(details, TeamPlayersFragment.class).getView(), R.id.recycler, 5);
        assertTrue(rows.get(0) instanceof PlayerItem2 && rows.get(3) instanceof AdsItem);

        // A player list opened over another from the menu takes the team screen's view; back on it, a year can still be picked.
        AppStart.tap(activity.findViewById(R.id.menu_players));
        AppStart.tap(activity.findViewById(R.id.menu_gems));
        AppStart.waitFor(() -> details.getView() == null);
        activity.onBackPressed();
        activity.onBackPressed();
        TextView year = AppStart.screen(activity, TeamDetailsFragment.class).getView().findViewById(R.id.text_year);
        AppStart.waitFor(() -> year.getText().length() > 0);
        AppStart.tap(year);
        // details is the original fragment instance, now with a rebuilt view; the first child of
        // the year list is chosen and its label shows in the year field.
        AppStart.tap(((ViewGroup) details.getView().findViewById(R.id.layout_years)).getChildAt(0));
        assertEquals("FC 24", year.getText().toString());
    }
}
