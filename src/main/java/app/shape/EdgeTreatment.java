package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class EdgeTreatment {

    /**
     * Draws the edge as a straight line of the given length; subclasses draw other shapes.
     */
    public void addEdge(@NonNull ShapePath shapePath, float angle, float interpolation, float length) {
        shapePath.lineTo(length, 0);
    }

    /**
     * Resolves the measure against rect into a length, so subclasses only need to override
     * addEdge.
     */
    public void addCornerEdge(@NonNull ShapePath shapePath, float angle, float interpolation, @NonNull RectF rect, @NonNull CornerMeasure cornerMeasure) {
        this.addEdge(shapePath, angle, interpolation, cornerMeasure.getCornerSize(rect));
    }
}
