/*
 * A strategy that computes one corner's size from the bounds of the shape being drawn.
 */
package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * The size of a corner of a shape with the given bounds.
 */
public interface CornerMeasure {
    float getCornerSize(@NonNull RectF bounds);
}
