/*
 * Measures how much of a view is on screen and whether its view tree and window are visible. While
 * resumed, it repeats this every 250 ms and calls the callback when the result differs from the
 * previous one. The static factory picks the measuring root: the activity's decor view or the
 * view's root, used directly if it is a FrameLayout, otherwise its android.R.id.content child.
 * Polling runs on a java.util.Timer thread, but each check is posted to the main handler, so view
 * methods run on the main thread.
 */
package app.visibility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.support.AppContext;

import java.util.Timer;
import java.util.TimerTask;

/**
 * {@link app.visibility.VisibilityTracker} that monitors View visibility changes and
 * notifies its callback.
 */
public class ViewVisibilityTracker implements VisibilityTracker {

    @NonNull
    private View trackedView;

    /**
     * Layout whose padded bounds serve as the origin for the tracked view's offset rectangle.
     */
    @NonNull
    private View rootView;

    @Nullable
    private VisibilityCallback callback;

    @Nullable
    private Timer timer;

    /**
     * Result of the previous check; null makes the next check notify.
     */
    @Nullable
    private VisibilityInfo lastResult;

    public ViewVisibilityTracker(@NonNull final View trackedView, @NonNull final View rootView,
                                 @Nullable final VisibilityCallback callback) {
        this.trackedView = trackedView;
        this.rootView = rootView;
        this.callback = callback;
    }

    /**
     * Returns null when no FrameLayout root can be found, so callers must handle a missing
     * tracker.
     */
    @Nullable
    public static ViewVisibilityTracker create(@NonNull final Context context,
                                               @NonNull final View trackedView,
                                               @Nullable final VisibilityCallback callback) {
        FrameLayout contentLayout = findContentLayout(context, trackedView);
        if (contentLayout != null) {
            return new ViewVisibilityTracker(trackedView, contentLayout, callback);
        } else {
            return null;
        }
    }

    /**
     * Finds the specific FrameLayout subview that holds content in the hierarchy.
     */
    @Nullable
    private static FrameLayout findContentLayout(@NonNull final Context context,
                                                 @NonNull final View trackedView) {
        // The root view itself is used when it is a FrameLayout; otherwise its content child is
        // looked up, and anything that is not a FrameLayout gives null.
        FrameLayout contentLayout = null;
        View rootView = findRootView(context, trackedView);
        if (rootView instanceof FrameLayout) {
            contentLayout = (FrameLayout) rootView;
        } else {
            if (rootView != null) {
                View content = rootView.findViewById(android.R.id.content);
                if (content instanceof FrameLayout) {
                    contentLayout = (FrameLayout) content;
                }
            }
        }
        return contentLayout;
    }

    /**
     * An Activity context yields its window's decor view, and any other context falls back to the
     * view's own root.
     */
    @Nullable
    private static View findRootView(@NonNull final Context context,
                                     @NonNull final View view) {
        if (context instanceof Activity) {
            return ((Activity) context).getWindow().getDecorView();
        } else {
            return view.getRootView();
        }
    }

    /**
     * Walks from the view up through every parent that is a View. Any one that is not VISIBLE or
     * has zero alpha makes the whole tree invisible.
     */
    private boolean isTreeVisible(View root) {
        do {
            if (!isViewVisible(root)) {
                return false;
            }

            if (root.getParent() instanceof View) {
                root = (View) root.getParent();
            } else {
                root = null;
            }
        } while (root != null);

        return true;
    }

    /**
     * Check if View is visible, similar to {@link View#isShown()} but not requires an attached window.
     */
    private boolean isViewVisible(final View view) {
        // An alpha of 0 counts as hidden even when the visibility is VISIBLE.
        return view.getVisibility() == View.VISIBLE && view.getAlpha() > 0f;
    }

    /**
     * @return bounds of root view
     */
    private Rect getRootVisibleRect() {
        // Only the top-left corner of the global visible rect is kept. Width and height are reset
        // to the root's full size and then inset by its padding. For a root at (0, 50) sized 1080
        // by 1800 with top padding 24, the result is (0, 74, 1080, 1850).
        Rect visibleRect = new Rect();
        rootView.getGlobalVisibleRect(visibleRect);
        visibleRect.right = visibleRect.left + rootView.getWidth();
        visibleRect.bottom = visibleRect.top + rootView.getHeight();
        visibleRect.top += rootView.getPaddingTop();
        visibleRect.bottom += -rootView.getPaddingBottom();
        visibleRect.left += rootView.getPaddingLeft();
        visibleRect.right += -rootView.getPaddingRight();
        return visibleRect;
    }

    /**
     * @return bounds of the tracked view relative to the root view
     */
    @NonNull
    private Rect getOffsetRect() {
        // Screen position minus the padded root origin, with the top shifted down and the height
        // reduced by the top padding. A view at screen (10, 300) sized 200 by 100 with top padding
        // 8, against a root origin of (0, 74), gives (10, 234, 210, 326).
        Rect offsetRect = new Rect();
        int paddingTop = trackedView.getPaddingTop();
        int[] location = new int[2];
        trackedView.getLocationOnScreen(location);
        Rect rootRect = getRootVisibleRect();
        int left = location[0] - rootRect.left;
        int top = location[1] - rootRect.top + paddingTop;
        offsetRect.set(
                left, top,
                left + trackedView.getWidth(), top + trackedView.getHeight() - paddingTop);
        return offsetRect;
    }

    private void startTimer() {
        // Does nothing when a timer already runs, so repeated resume calls start only one.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run off the main thread, and posting moves each check onto it.
                    AppContext.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyIfChanged();
                        }
                    });
                }
            }, 0, 250);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // Cleared so a later resume creates a fresh timer, as a cancelled Timer cannot
            // schedule again.
            timer = null;
        }
    }

    private void notifyIfChanged() {
        VisibilityInfo result = computeVisibility();
        // Every result is stored, but the callback fires only on the first check or when the
        // result differs by VisibilityInfo.equals.
        if (lastResult == null || !result.equals(lastResult)) {
            if (callback != null) {
                callback.onVisibilityChanged(result);
            }
        }
        lastResult = result;
    }

    /**
     * The final check is posted, so it still runs on the main thread and may report a change seen
     * after the last tick.
     */
    @Override
    public void pause() {
        stopTimer();
        // run one last check after the timer is stopped
        AppContext.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                notifyIfChanged();
            }
        });
    }

    @Override
    public void resume() {
        // Clearing the last result makes the first check after resuming always reach the callback.
        lastResult = null;
        startTimer();
    }

    /**
     * Computes the visibility information, but doesn't try to fire or save any changes.
     *
     * @return the current visibility information.
     */
    @NonNull
    public VisibilityInfo computeVisibility() {
        boolean isVisible;
        double visibleFraction = 0.0;

        Rect visibleRect = new Rect();
        // Fills visibleRect with the visible part in the view's own coordinates and returns false
        // when nothing shows, which leaves the fraction at 0.
        boolean shown = trackedView.getLocalVisibleRect(visibleRect);
        if (shown) {
            // The fraction is the visible area over the padding-adjusted full area; a 100 by 200
            // view with 100 by 50 showing gives 5000 / 20000 = 0.25.
            Rect globalVisibleRect = getOffsetRect();
            double totalViewArea = Math.abs(globalVisibleRect.width() * (double) globalVisibleRect.height());
            double visibleViewArea = Math.abs(visibleRect.width() * (double) visibleRect.height());
            visibleFraction = visibleViewArea / totalViewArea;
        }
        isVisible = isWindowVisible(visibleFraction);
        return new VisibilityInfo(isVisible, visibleFraction, visibleRect);
    }

    /**
     * Combines the tree check with the window's own visibility, and both must be VISIBLE for a
     * true result.
     */
    boolean isWindowVisible(final double visibleFraction) {
        boolean isShown = isTreeVisible(trackedView);

        // a visible view tree is not enough: the window itself must be visible too
        if (isShown && trackedView.getWindowVisibility() == View.VISIBLE) {
            isShown = true;
        } else {
            isShown = false;
        }
        return isShown;
    }

}
