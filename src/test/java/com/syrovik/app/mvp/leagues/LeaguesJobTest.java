/*
 * Opens the leagues screen from the drawer and waits for five rows of the latest year. It then
 * types a search term to narrow the list to one league and taps it to reach that league's teams.
 * The expected row count is passed to AppStart.rows, so the counts are part of what is checked.
 * Unlike the HostedApp tests, this one runs under AppStart.WebApiApp.
 */
package com.syrovik.app.mvp.leagues;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.fcm.R;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.teams.TeamsFragment;

import java.util.List;

import app.items2.LeagueItem;
import app.items2.TableTeamItem;
import app.list.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A12: the leagues of the latest year, narrowed by name, and a league's teams. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.WebApiApp.class)
public class LeaguesJobTest {

    @Test
    public void leaguesOfTheYearThenALeaguesTeams() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        activity.findViewById(R.id.menu_leagues).performClick();
        LeaguesFragment leagues = AppStart.screen(activity, LeaguesFragment.class);
        List<ListItem> rows = AppStart.rows(leagues.getView(), R.id.recycler, 5);
        assertEquals("Premier Division", ((LeagueItem) rows.get(0)).getLeague().getName());

        ((EditText) leagues.getView().findViewById(R.id.edit_search)).setText("women");
        rows = AppStart.rows(leagues.getView(), R.id.recycler, 1);
        assertEquals("Women's Super Division", ((LeagueItem) rows.get(0)).getLeague().getName());

        // After filtering, index 0 is the only league left, and tapping its layout_main opens the
        // teams screen.
        AppStart.tapRow(leagues.getView(), R.id.recycler, 0, R.id.layout_main);
        TeamsFragment teams = AppStart.screen(activity, TeamsFragment.class);
        rows = AppStart.rows(teams.getView(), R.id.recycler, 2);
        assertEquals("Northbridge United Women", ((TableTeamItem) rows.get(0)).getTeam().getName());
        assertEquals("Kingsport City Women", ((TableTeamItem) rows.get(1)).getTeam().getName());
    }
}
