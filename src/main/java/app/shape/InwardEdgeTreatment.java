/*
 * Draws an edge as an arc scaled by length times interpolation, then a line whose end point uses
 * the sine of the angle and of its complement.
 */
package app.shape;

import androidx.annotation.NonNull;

public class InwardEdgeTreatment extends EdgeTreatment {

    float angle;

    public InwardEdgeTreatment() {
        this.angle = -1;
    }

    @Override
    public void addEdge(@NonNull ShapePath shapePath, float angle, float interpolation, float length) {
        shapePath.addArc(0, length * interpolation, 180, 180 - angle);
        // With angle 90 and a scaled length of 10 the line ends at (10, 0); with angle 0 it ends
        // at (0, 10).
        shapePath.lineTo(
                (float)
                        (Math.sin(Math.toRadians(angle)) * length * interpolation),
                (float)
                        (Math.sin(Math.toRadians(90 - angle)) * length * interpolation)
        );
    }

}
