/*
 * Holds the outcome of one visibility check, made of the visible flag, the visible fraction and
 * the visible rectangle. Instances are compared by value, so a tracker can tell whether anything
 * changed.
 */
package app.visibility;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * A public class that communicates visibility information.
 */
public class VisibilityInfo {

    private boolean visible;
    private double visibleFraction;

    @NonNull
    private Rect visibleRect;

    /**
     * Uses an empty rectangle, so it equals a three-argument instance only when that one's
     * rectangle is also empty.
     */
    @Deprecated
    public VisibilityInfo(final boolean visible, final double visibleFraction) {
        this(visible, visibleFraction, new Rect());
    }

    public VisibilityInfo(final boolean visible, final double visibleFraction, @NonNull final Rect visibleRect) {
        this.visible = visible;
        this.visibleFraction = visibleFraction;
        // Copied so later changes to the caller's Rect do not alter this result or its equality.
        this.visibleRect = new Rect(visibleRect);
    }

    public double getVisibleFraction() {
        return visibleFraction;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof VisibilityInfo)) return false;

        final VisibilityInfo that = (VisibilityInfo) o;

        if (visible != that.visible) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(that.visibleFraction, visibleFraction) != 0) return false;
        if (!visibleRect.equals(that.visibleRect)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new Object[]{visible, visibleFraction, visibleRect});
    }
}
