/*
 * Makes a linear list lay out items beyond the visible area by reporting extra space equal to the
 * visible size times preLoadCount.
 */
package com.syrovik.app.common.list.layout_managers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PreLoadLinearLayoutManager extends LinearLayoutManager {
    private OrientationHelper orientationHelper;
    /**
     * Defaults to 0, which adds no extra space until setPreLoadCount is called.
     */
    private int preLoadCount;

    protected PreLoadLinearLayoutManager() {
        super(null);
    }

    public void setPreLoadCount(int preLoadCount) {
        this.preLoadCount = preLoadCount;
    }

    // Lays out extra space beyond the visible area, in multiples of the total space.
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        if (orientationHelper == null) {
            // The helper is built lazily for the current axis. For example, a vertical list 1200
            // px tall with preLoadCount 2 returns 2400 px.
            orientationHelper = OrientationHelper.createOrientationHelper(this, getOrientation());
        }
        return orientationHelper.getTotalSpace() * preLoadCount;
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        // Dropped so the next layout builds a helper for the new axis instead of measuring along
        // the old one.
        orientationHelper = null;
    }
}
