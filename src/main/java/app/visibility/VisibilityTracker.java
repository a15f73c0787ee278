package app.visibility;

import androidx.annotation.NonNull;

/**
 * Interface for tracking visibility changes of a View.
 */
public interface VisibilityTracker {

    /**
     * Perform a one time, "on demand" visibility check.
     *
     * @return visibility information for the tracked view.
     */
    @NonNull
    VisibilityInfo computeVisibility();

    /**
     * Call to pause tracker. Periodic checks are stopped until a {@link VisibilityTracker#resume()}
     */
    void pause();

    /**
     * Call to resume tracker.
     */
    void resume();
}
