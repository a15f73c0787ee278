/*
 * Logs in the demo user and opens My Squads. It opens one saved squad in the builder, checking the
 * squad id argument and the name and formation loaded later. It then goes back and deletes another
 * squad through the confirmation dialog, expecting one row fewer and that name gone. Rows are
 * located by squad name through UserSteps.row, so the list's order does not matter.
 */
package com.syrovik.app.mvp.my_squads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fcm.R;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.UserSteps;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.squad.BuilderFragment;

import androidx.recyclerview.widget.RecyclerView;

import app.items2.MySquadItem;
import app.list.ItemListAdapter;
import app.list.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;

/** A16: the demo user's saved squads are listed, one opens in the builder, one is deleted after a confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
public class MySquadsJobTest {

    @Test
    public void listOpenAndDelete() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        UserSteps.login(activity);
        activity.findViewById(R.id.menu_my_squads).performClick();
        View screen = AppStart.screen(activity, MySquadsFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.recycler);

        AppStart.tapRow(screen, R.id.recycler, UserSteps.row(screen, "Northbridge core"), R.id.layout_main);
        BuilderFragment builder = AppStart.screen(activity, BuilderFragment.class);
        // The id arrives as a string argument at once, while the name is loaded afterwards, hence
        // the wait on text_name.
        assertEquals("1", builder.getArguments().getString("BuilderFragment_SQUAD_ID"));
        TextView name = builder.getView().findViewById(R.id.text_name);
        AppStart.waitFor(() -> name.getText().toString().equals("Northbridge core"));
        assertEquals("4-4-2", ((TextView) builder.getView().findViewById(R.id.text_formation)).getText().toString());

        activity.onBackPressed();
        // The count is taken after returning to the list, as the baseline for the single deletion
        // that follows.
        int count = AppStart.waitFor(() -> list.getAdapter().getItemCount());
        // The delete icon does not remove the row directly; it opens a dialog whose positive
        // button confirms.
        AppStart.tapRow(screen, R.id.recycler, UserSteps.row(screen, "Young guns"), R.id.image_delete);
        UserSteps.dialog().findViewById(R.id.text_positive).performClick();
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == count - 1);
        // Every remaining row must be a MySquadItem, otherwise the cast throws.
        for (ListItem row : ((ItemListAdapter) list.getAdapter()).getItems()) {
            assertTrue(!((MySquadItem) row).getSquad().getSquadName().equals("Young guns"));
        }
    }
}
