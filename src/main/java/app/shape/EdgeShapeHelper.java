package app.shape;

import androidx.annotation.NonNull;

public class EdgeShapeHelper {

    boolean isFlat() {
        return false;
    }

    /**
     * Draws the line for a single edge.
     *
     * @param length the length of the line
     * @param shapePath the path to add the line to
     */
    public void addLine(float length, float center, float offset, @NonNull ShapePath shapePath) {
        // Only length is used: center and offset are ignored, and y stays 0.
        shapePath.lineTo(length, 0);
    }

}
