/*
 * Opens the compare screen and fills its second and third player cards through the common search.
 * It then checks which stats columns show, the information tab's rows, and when the RPP tab
 * appears. The helpers tap a card and run UserSteps.pick on it, or read a card's name or a
 * column's first child.
 */
package com.syrovik.app.mvp.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fcm.R;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.UserSteps;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.items2.CompareInfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A10: players picked through the common search fill the compare columns; the RPP tab needs an outfield player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class CompareJobTest {

    private static View pick(GlobalActivity activity, View screen, int card, String name) throws InterruptedException {
        screen.findViewById(card).performClick();
        UserSteps.pick(activity, name);
        return screen.findViewById(card);
    }

    private static String name(View card) {
        return ((TextView) card.findViewById(R.id.text_name)).getText().toString();
    }

    private static int column(View screen, int id) {
        // A column is read through its first child, whose visibility stands for the whole column.
        return ((ViewGroup) screen.findViewById(id)).getChildAt(0).getVisibility();
    }

    @Test
    public void twoPickedPlayersFillTheirColumns() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        activity.findViewById(R.id.menu_compare).performClick();
        View screen = AppStart.screen(activity, CompareFragment.class).getView();
        View second = pick(activity, screen, R.id.player_card_2, "Hartley");
        View third = pick(activity, screen, R.id.player_card_3, "Pell");
        // Waiting on the last pick's name also gives the earlier card time to load before its name
        // is asserted.
        AppStart.waitFor(() -> name(third).equals("Marcus Pell"));
        assertEquals("Oliver Hartley", name(second));
        // Card 1 is never filled, so its column stays INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, column(screen, R.id.layout_stats_1));
        assertEquals(View.VISIBLE, column(screen, R.id.layout_stats_2));
        assertEquals(View.VISIBLE, column(screen, R.id.layout_stats_3));

        screen.findViewById(R.id.text_information).performClick();
        // The tab must list exactly 22 rows; in row 2, first is null for the empty card 1, and the
        // other two hold the team values of the picked players.
        CompareInfoItem team = (CompareInfoItem) AppStart.rows(screen, R.id.recycler_info, 22).get(2);
        assertNull(team.getFirst());
        assertEquals("Northbridge United", team.getSecond().getValue());
        assertEquals("Kingsport City", team.getThird().getValue());
    }

    @Test
    public void rppTabOnlyWhileAnOutfieldPlayerIsCompared() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        activity.findViewById(R.id.menu_compare).performClick();
        View screen = AppStart.screen(activity, CompareFragment.class).getView();
        View rpp = screen.findViewById(R.id.text_rpp);
        pick(activity, screen, R.id.player_card_2, "Voss");
        AppStart.waitFor(() -> column(screen, R.id.layout_stats_2) == View.VISIBLE);
        // With only the first pick compared, the RPP tab stays GONE.
        assertEquals(View.GONE, rpp.getVisibility());
        View third = pick(activity, screen, R.id.player_card_3, "Pell");
        AppStart.waitFor(() -> rpp.getVisibility() == View.VISIBLE);

        third.findViewById(R.id.image_delete).performClick();
        // These checks follow the delete tap with no wait, so removing a player hides the tab and
        // the column before performClick returns.
        assertEquals(View.GONE, rpp.getVisibility());
        assertEquals(View.INVISIBLE, column(screen, R.id.layout_stats_3));
    }
}
