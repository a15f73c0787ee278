/*
 * Corner size computed as another measure's size plus a fixed offset, clamped at zero; nested
 * adjustments collapse into one wrapper, so equality compares the base measure and the total
 * offset.
 */
package app.shape;

import static androidx.annotation.RestrictTo.Scope.LIBRARY;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo(LIBRARY)
public final class AdjustedCornerSize implements CornerMeasure {

    private final CornerMeasure inner;
    private final float offset;

    public AdjustedCornerSize(float offset, @NonNull CornerMeasure other) {
        // Flatten nested adjustments into a single one
        while (other instanceof AdjustedCornerSize) {
            // Example: new AdjustedCornerSize(2, new AdjustedCornerSize(3, fixed)) ends with inner
            // = fixed and offset 5.
            offset += ((AdjustedCornerSize) other).offset;
            other = ((AdjustedCornerSize) other).inner;
        }
        this.inner = other;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdjustedCornerSize)) {
            return false;
        }

        AdjustedCornerSize that = (AdjustedCornerSize) o;
        return inner.equals(that.inner) && offset == that.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{inner, offset});
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // A base of 4 with offset -6 gives 0 rather than -2.
        return Math.max(0f, inner.getCornerSize(bounds) + offset);
    }
}
