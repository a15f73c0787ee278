/*
 * Reads the player lists of the running app for tests. shown and find locate a screen, list takes
 * its recycler, names turns its rows into strings for a single equality check, and row and text
 * reach one row's views after the list has been scrolled and settled.
 */
package com.syrovik.app.mvp;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;

import java.util.ArrayList;
import java.util.List;

import app.items2.FavoritePlayerItem;
import app.items2.PlayerItem;
import app.items2.PlayersItem;
import app.list.ItemListAdapter;
import app.list.ListItem;
import items.PlayerListItem;
import start.StartApp;

/** Test helper for the player lists of the running app: the screens shown and the players their rows hold. */
public final class PlayerRows {

    /** The screen in the main container. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    /** The first fragment of that type anywhere in the activity, nested ones included. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Searches depth first, a fragment before its children and earlier siblings before later
        // ones, so the first match in that order wins; returns null when nothing matches.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T nested = find(f.getChildFragmentManager(), type);
            if (nested != null) return nested;
        }
        return null;
    }

    public static RecyclerView list(Fragment screen) {
        // The screen's view must already exist, because getView gives null before it does and this
        // line then throws.
        return screen.getView().findViewById(R.id.recycler);
    }

    /** The players' names, row by row; other rows (ads, group headers) as their class name. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (ListItem item : ((ItemListAdapter) list.getAdapter()).getItems()) {
            // Each row type keeps its player under a different getter, and for a
            // FavoritePlayerItem the string taken is its player's getCity value. Rows of any other
            // type become their simple class name, so a list holding one player and one ad reads
            // as the name followed by the ad item's class name.
            if (item instanceof PlayerListItem) names.add(((PlayerListItem) item).getCard().getName());
            else if (item instanceof PlayerItem) names.add(((PlayerItem) item).getCard().getName());
            else if (item instanceof PlayersItem) names.add(((PlayersItem) item).getPlayers().getFullName());
            else if (item instanceof FavoritePlayerItem) names.add(((FavoritePlayerItem) item).getPlayer().getCity());
            else names.add(item.getClass().getSimpleName());
        }
        return names;
    }

    /** The row view at that adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // Scrolling only requests a layout, so the holder is looked up only after StartApp.settle
        // has returned.
        StartApp.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
