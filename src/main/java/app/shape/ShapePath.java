/*
 * A Path subclass that treatments draw into. addArc does not add any segment to it; it only
 * records a fresh start point.
 */
package app.shape;

import android.graphics.Path;

/**
 * A path that an edge or corner treatment draws in its own coordinates.
 */
public class ShapePath extends Path {

    /**
     * Starts the path over at (startX, startY). The shadow angles say where a shadow arc of the
     * corner starts and how far it sweeps; the path itself holds no arc.
     */
    public void addArc(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        // reset clears every earlier segment, so a call in the middle of a path discards what was
        // drawn before it.
        reset();
        moveTo(startX, startY);
    }
}
