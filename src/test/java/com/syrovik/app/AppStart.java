/*
 * Gives the app tests one way to let the main thread run and then read or tap what it shows.
 * waitFor drives the main looper in short turns until a condition yields a value, and screen, rows
 * and tapRow build on it to wait for a fragment's view, a list's rows or a bound row before
 * acting. tap and shows work on views directly, and WebApiApp is the application class that such
 * tests name in their config.
 */
package com.syrovik.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovik.app.mvp.global.GlobalActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import app.binding.DebounceClickListener;
import app.list.ItemListAdapter;
import app.list.ListItem;

import start.StartApp;

/**
 * Helpers for the tests that run the app from its start (start.StartApp): waits for what a screen
 * shows, its rows, and taps on them.
 */
public final class AppStart {

    /**
     * The app pointed at the web API stand-in, as start.StartApp runs it, with the views' click
     * debounce open: it lets one tap through per main-thread turn, and a turn cut off by the end of
     * the previous test would leave it shut for the whole JVM.
     */
    public static class WebApiApp extends StartApp.HostedApp {
        @Override
        public void onCreate() {
            try {
                // The static flag is set before super.onCreate, so it is already open when the
                // first screen's views exist; a missing field or refused access fails the run at
                // start-up.
                Field enabled = DebounceClickListener.class.getDeclaredField("clickEnabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    /** Runs the main thread (and its clock) until value gives something other than null or false. */
    public static <T> T waitFor(Supplier<T> value) {
        // The 20-second deadline is wall-clock time, not the looper's clock, so work on threads
        // other than the main one also counts against it.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.get();
            // Null and Boolean.FALSE mean not yet, and anything else ends the wait, so a Boolean
            // supplier returns TRUE and an Integer supplier may return 0.
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            if (System.currentTimeMillis() > end) throw new AssertionError("the screen did not settle");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view once the main thread has run, which also lets a tap through the click debounce of the last one. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.performClick();
    }

    /** The screen the navigator shows under that class's name, once its view exists. */
    public static <F extends Fragment> F screen(GlobalActivity activity, Class<F> type) {
        return waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.getView() != null ? type.cast(f) : null;
        });
    }

    /** The rows of a list once it holds that many. */
    public static List<ListItem> rows(View root, int listId, int count) {
        RecyclerView list = root.findViewById(listId);
        // Waits for exactly count items, so a list that already holds more never matches and the
        // wait ends in an AssertionError.
        return waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                ? ((ItemListAdapter) list.getAdapter()).getItems() : null);
    }

    /** Whether a text view under root shows that text, such as a snackbar's message. */
    public static boolean shows(View root, String text) {
        // contentEquals compares the shown CharSequence, styled text included, without turning it
        // into a String; the search goes depth first through every child.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the view with that id in the list's row at position, as laid out on screen. */
    public static void tapRow(View root, int listId, int position, int viewId) {
        RecyclerView list = root.findViewById(listId);
        // Only once the list has laid out its latest rows is the holder at position bound to that row.
        waitFor(() -> list.hasPendingAdapterUpdates() || list.isLayoutRequested() ? null
                : list.findViewHolderForAdapterPosition(position)).itemView.findViewById(viewId).performClick();
    }
}
