/*
 * Corner measure that returns the same size for any bounds, with equality and hashing based on
 * that size alone.
 */
package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class FixedCornerSize implements CornerMeasure {

    private final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedCornerSize)) {
            return false;
        }

        FixedCornerSize that = (FixedCornerSize) o;
        return size == that.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{size});
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // The bounds are ignored and the size is returned as given, including a negative value.
        return size;
    }
}
