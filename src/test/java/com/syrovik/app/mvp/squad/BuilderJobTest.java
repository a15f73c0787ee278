/*
 * Exercises the squad builder through its real screens: slots are filled by tapping a card's
 * player image and picking in the common search, then the squad is saved under a name, found again
 * in My Squads and reopened. A second path checks that saving while logged out shows the login
 * error instead of the name dialog. A third changes the formation, leaves the builder and confirms
 * the restore prompt, expecting the local draft back with that formation. Each step waits on
 * visible results, so every one depends on the one before having finished.
 */
package com.syrovik.app.mvp.squad;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.player_card.CommonPlayerCard;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.UserSteps;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.my_squads.MySquadsFragment;

import androidx.recyclerview.widget.RecyclerView;

import app.items2.MySquadItem;
import app.list.ItemListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A15: slots filled through the common search, the squad saved under a name (logged in only), the local draft. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class BuilderJobTest {

    /**
     * Returns the builder fragment's root view; views found through it stay tied to that fragment
     * instance, which matters once the builder is reopened and replaced.
     */
    private static View openBuilder(GlobalActivity activity) {
        activity.findViewById(R.id.menu_builder).performClick();
        return AppStart.screen(activity, BuilderFragment.class).getView();
    }

    /** Taps the card's player image, which opens the common search for an empty slot, and picks there. */
    private static void fill(GlobalActivity activity, CommonPlayerCard card, String name) throws InterruptedException {
        card.findViewById(R.id.image_player).performClick();
        UserSteps.pick(activity, name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedPlayersAreSavedInTheirSlots() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        UserSteps.login(activity);
        View builder = openBuilder(activity);
        fill(activity, UserSteps.card(builder, "LS"), "Hartley");
        fill(activity, builder.findViewById(R.id.card_sub_1), "Pell");
        // The rating of the card looked up by "101" is captured only after both picks, so it is
        // the value the saved squad's rating is compared with.
        int rating = UserSteps.card(builder, "101").getPlayerCardData().getRank();

        builder.findViewById(R.id.image_save).performClick();
        Dialog name = UserSteps.dialog();
        ((TextView) name.findViewById(R.id.edit_text)).setText("Weekend XI");
        name.findViewById(R.id.text_positive).performClick();
        // Waits until the success text appears in the activity's view tree, so the save has
        // finished before My Squads is opened and searched.
        AppStart.waitFor(() -> AppStart.shows(activity.getWindow().getDecorView(), App.getStringById(R.string.builder_successfully_saved)));

        // The server rates a squad by its starters (slots 1-11), so the sub in slot 12 leaves Hartley's rating.
        activity.findViewById(R.id.menu_my_squads).performClick();
        View mySquads = AppStart.screen(activity, MySquadsFragment.class).getView();
        // The row index is found by the squad's name and then used both to read the adapter item
        // and to tap the same row.
        int row = UserSteps.row(mySquads, "Weekend XI");
        RecyclerView list = mySquads.findViewById(R.id.recycler);
        // The squad model keeps its rating as text, so the card's int rating is turned into a
        // string before comparing.
        assertEquals(String.valueOf(rating), ((MySquadItem) ((ItemListAdapter) list.getAdapter()).getItems().get(row)).getSquad().getRating());

        AppStart.tapRow(mySquads, R.id.recycler, row, R.id.layout_main);
        // Reopening replaces the builder fragment; the poll returns null until a view other than
        // the earlier one is shown.
        View reopened = AppStart.waitFor(() -> {
            View shown = AppStart.screen(activity, BuilderFragment.class).getView();
            return shown != builder ? shown : null;
        });
        assertEquals("LS", UserSteps.card(reopened, "101").getPlayerCardData().getClub());
        // The sub slot's card data is waited for rather than read once, because it may fill in
        // after the screen appears.
        AppStart.waitFor(() -> "103".equals(((CommonPlayerCard) reopened.findViewById(R.id.card_sub_1)).getPlayerCardData().getNation()));
        assertEquals("Weekend XI", text(reopened, R.id.text_name));
    }

    @Test
    public void savingLoggedOutAsksToLogIn() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        View builder = openBuilder(activity);
        // No login step runs in this test, so the save below meets the logged-out branch.
        fill(activity, UserSteps.card(builder, "GK"), "Voss");
        builder.findViewById(R.id.image_save).performClick();
        View dialog = UserSteps.dialog().getWindow().getDecorView();
        assertEquals(App.getStringById(R.string.builder_login_error), text(dialog, R.id.text_message));
    }

    @Test
    public void theDraftComesBackWithItsFormation() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        View builder = openBuilder(activity);
        fill(activity, UserSteps.card(builder, "RS"), "Pell");
        builder.findViewById(R.id.squad_options_formation).performClick();
        Dialog formations = UserSteps.dialog();
        ((TextView) formations.findViewById(R.id.edit_search)).setText("4-3-3");
        AppStart.tapRow(formations.getWindow().getDecorView(), R.id.recycler_view, 0, R.id.layout_main);
        AppStart.waitFor(() -> text(builder, R.id.text_formation).equals("4-3-3"));

        // Going back and opening the builder again brings up a prompt; its positive button
        // restores the local draft, formation included.
        activity.onBackPressed();
        View again = openBuilder(activity);
        UserSteps.dialog().findViewById(R.id.text_positive).performClick();
        AppStart.waitFor(() -> text(again, R.id.text_formation).equals("4-3-3"));
        // After the switch to 4-3-3, the card looked up by "103" must still carry LW in its club
        // field once the draft comes back.
        assertEquals("LW", UserSteps.card(again, "103").getPlayerCardData().getClub());
    }
}
