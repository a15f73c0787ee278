package app.visibility;

import androidx.annotation.NonNull;

/**
 * Callback that notifies of visibility changes.
 */
public interface VisibilityCallback {
    /**
     * Receives each result that differs from the previous one, and the first one after resume.
     */
    void onVisibilityChanged(@NonNull VisibilityInfo visibilityInfo);
}
