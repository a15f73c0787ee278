package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class EdgeTreatment {

    public void addEdge(@NonNull ShapePath shapePath, float angle, float interpolation, float length) {
        throw null;
    }

    /**
     * Resolves the measure against rect into a length, so subclasses only need to override
     * addEdge.
     */
    public void addCornerEdge(@NonNull ShapePath shapePath, float angle, float interpolation, @NonNull RectF rect, @NonNull CornerMeasure cornerMeasure) {
        this.addEdge(shapePath, angle, interpolation, cornerMeasure.getCornerSize(rect));
    }
}
