/*
 * Checks corner edges drawn into a ShapePath by reading the path's bounds over a 100 by 50 shape.
 * InwardEdgeTreatment cuts across the corner and scales with the interpolation, while the plain
 * EdgeTreatment draws one straight segment as long as the corner size. The last test shows that
 * nested AdjustedCornerSize values collapse into one adjustment and never yield a negative size.
 */
package app.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgeTreatmentTest {
    private final RectF shapeBounds = new RectF(0, 0, 100, 50);

    private static RectF bounds(ShapePath path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }

    @Test
    public void cutCornerRunsFromOneSideToTheOther() {
        ShapePath path = new ShapePath();
        // Angle 90, full interpolation and size 10 give a cut reaching 10 along both axes.
        new InwardEdgeTreatment().addCornerEdge(path, 90, 1, shapeBounds, new FixedCornerSize(10));
        assertEquals(new RectF(0, 0, 10, 10), bounds(path));

        ShapePath half = new ShapePath();
        // Interpolation 0.5 halves the cut, so the bounds end at 5.
        new InwardEdgeTreatment().addCornerEdge(half, 90, 0.5f, shapeBounds, new FixedCornerSize(10));
        assertEquals(new RectF(0, 0, 5, 5), bounds(half));
    }

    @Test
    public void plainEdgeIsAStraightLineOfTheCornerSize() {
        ShapePath path = new ShapePath();
        new EdgeTreatment().addCornerEdge(path, 90, 1, shapeBounds,
                new AdjustedCornerSize(2, new AdjustedCornerSize(-5, new FixedCornerSize(10))));
        assertEquals(new RectF(0, 0, 7, 0), bounds(path));
    }

    @Test
    public void adjustmentsFlattenAndNeverGoBelowZero() {
        CornerMeasure nested = new AdjustedCornerSize(2, new AdjustedCornerSize(-5, new FixedCornerSize(10)));
        // The two adjustments sum to -3 over the same base, and equals compares the flattened
        // result.
        assertEquals(new AdjustedCornerSize(-3, new FixedCornerSize(10)), nested);
        // 10 - 12 = -2 is clamped to 0.
        assertEquals(0f, new AdjustedCornerSize(-12, new FixedCornerSize(10)).getCornerSize(shapeBounds), 0f);
    }
}
