/*
 * Strings together the user actions that the squad and compare tests repeat. Each ends with a wait
 * on AppStart.waitFor, so the next step sees the settled screen: login waits until PrefsStore
 * reports a session, pick waits until the search screen has closed, and row, card and dialog wait
 * until what they look for exists.
 */
package com.syrovik.app.mvp;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fcm.R;
import com.syrovik.app.AppStart;
import com.syrovik.app.common.player_card.CommonPlayerCard;
import com.syrovik.app.mvp.common_search.CommonSearchFragment;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.login.LoginFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.items2.CommunitySquadItem;
import app.items2.MySquadItem;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.prefs.PrefsStore;

import org.robolectric.shadows.ShadowDialog;

/** Steps of the squad and compare screens' tests: log in as the stand-in's demo user, pick a player, find a card. */
public final class UserSteps {

    public static void login(GlobalActivity activity) {
        activity.findViewById(R.id.text_login).performClick();
        View screen = AppStart.screen(activity, LoginFragment.class).getView();
        ((TextView) screen.findViewById(R.id.edit_name)).setText("demo");
        ((TextView) screen.findViewById(R.id.edit_password)).setText("demo1234");
        screen.findViewById(R.id.button_login).performClick();
        // The step returns only once a fresh PrefsStore reports a logged-in user, so later steps
        // act as that user.
        AppStart.waitFor(() -> new PrefsStore().isLoggedIn());
    }

    /** In the common search a card opened: types the name, waits out the search delay, taps the first player found. */
    public static void pick(GlobalActivity activity, String name) throws InterruptedException {
        View search = AppStart.screen(activity, CommonSearchFragment.class).getView();
        ((TextView) search.findViewById(R.id.edit)).setText(name);
        // This sleep is in real time; tapRow then waits for the results' layout before it taps row
        // 0.
        Thread.sleep(400);
        AppStart.tapRow(search, R.id.recycler, 0, R.id.layout_main);
        // Picking closes the search, so the disappearance of its fragment tag marks the pick as
        // done.
        AppStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(CommonSearchFragment.class.getName()) == null);
    }

    /** The dialog on screen, once the main thread has run (which also lets the next tap through the click debounce). */
    public static Dialog dialog() {
        // A dismissed dialog is still the latest one, so the isShowing check keeps an earlier
        // dialog from being taken.
        return AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
    }

    /** The position of the squad row with that name in a squads list, once the list holds it; scrolled into view. */
    public static int row(View screen, String squadName) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        // waitFor yields the index as an Integer, and 0 is neither null nor false, so a match on
        // the first row also ends the wait.
        int row = AppStart.waitFor(() -> {
            List<ListItem> rows = list.getAdapter() == null ? null : ((ItemListAdapter) list.getAdapter()).getItems();
            for (int i = 0; rows != null && i < rows.size(); i++) {
                // Every row must be a MySquadItem or a CommunitySquadItem; names are compared with
                // equals, so a squad whose name is null never matches.
                Object squad = rows.get(i) instanceof MySquadItem ? ((MySquadItem) rows.get(i)).getSquad().getSquadName()
                        : ((CommunitySquadItem) rows.get(i)).getSquad().getSquadName();
                if (squadName.equals(squad)) return i;
            }
            return null;
        });
        // Scrolling after the wait brings the found row into view for a later tapRow.
        list.scrollToPosition(row);
        return row;
    }

    /** The pitch card of the squad (or any card under root) whose player id or slot label is that text. */
    public static CommonPlayerCard card(View root, String idOrSlot) {
        return AppStart.waitFor(() -> find(root, idOrSlot));
    }

    private static CommonPlayerCard find(View view, String idOrSlot) {
        // A matching card is any CommonPlayerCard with data whose getNation equals the text or,
        // when getNation is null, whose getClub does; the search does not descend into a card's
        // own children.
        if (view instanceof CommonPlayerCard) {
            CommonPlayerCard card = (CommonPlayerCard) view;
            if (card.getPlayerCardData() != null && (idOrSlot.equals(card.getPlayerCardData().getNation())
                    || card.getPlayerCardData().getNation() == null && idOrSlot.equals(card.getPlayerCardData().getClub()))) return card;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CommonPlayerCard found = find(((ViewGroup) view).getChildAt(i), idOrSlot);
                if (found != null) return found;
            }
        }
        return null;
    }
}
