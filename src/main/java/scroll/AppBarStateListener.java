/*
 * Offset listener for an AppBarLayout that turns raw offsets into settled EXPANDED or COLLAPSED
 * states. It also gives early STARTED_TO_COLLAPSE and STARTED_TO_EXPAND signals, all reported
 * through onStateChanged. Each offset first updates a streak of consecutive moves in one
 * direction. Once the streak exceeds the threshold, a move away from a settled state is reported
 * as the start of a transition. Offset 0 and an offset at the full scroll range settle the state.
 * The last offset is stored after every call, and both checks compare against it.
 */
package scroll;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE,
        STARTED_TO_COLLAPSE,
        STARTED_TO_EXPAND
    }

    private int directionStreak = 0;
    private boolean streakDirectionUp = false;
    private AppBarState state;
    private int offset;
    private int threshold;

    public AppBarStateListener(int threshold) {
        // Starting as IDLE means the first settled state is always reported.
        this.state = AppBarState.IDLE;
        this.offset = 0;
        this.threshold = threshold;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Computed first, against the previous offset, before any branch overwrites it.
        boolean thresholdReached = isThresholdReached(i);
        // Smaller offsets mean further collapsed, as the zero and total-scroll-range checks
        // assume. Example with threshold 2: starting EXPANDED at 0, the offsets -5, -10, -15 and
        // -20 give streaks 0, 1, 2 and 3. So -20 reports STARTED_TO_COLLAPSE.
        if (thresholdReached && i < offset && state == AppBarState.EXPANDED) {
            offset = i;
            this.state = AppBarState.STARTED_TO_COLLAPSE;
            onStateChanged(appBarLayout, state);
        } else if (thresholdReached && i > offset && state == AppBarState.COLLAPSED) {
            offset = i;
            this.state = AppBarState.STARTED_TO_EXPAND;
            onStateChanged(appBarLayout, state);
        } else if (i == 0 ) {
            if(this.state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            this.state = AppBarState.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if(this.state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            this.state = AppBarState.COLLAPSED;
        }
        offset = i;
    }

    // Counts consecutive offset changes in the same direction; true once the streak exceeds the threshold.
    private boolean isThresholdReached(int i) {
        if (i < this.offset) {
            if (streakDirectionUp) {
                directionStreak++;
            } else {
                // A change of direction restarts the streak at 0, not 1. With threshold t, it
                // takes t+2 moves in the new direction to return true. Equal offsets leave the
                // streak unchanged.
                streakDirectionUp = true;
                directionStreak = 0;
            }
        } else if (i > this.offset) {
            if (!streakDirectionUp) {
                directionStreak++;
            } else {
                streakDirectionUp =false;
                directionStreak =0;
            }
        }
        if (directionStreak > threshold) {
            return true;
        }
        return false;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

}
