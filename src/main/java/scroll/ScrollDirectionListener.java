/*
 * RecyclerView scroll listener that reports changes of scroll direction through onScrolledUp and
 * onScrolledDown. It counts consecutive scroll events in each direction. It fires once two in a
 * row point a new way, and not more often than once every 500 ms. The three int constants serve
 * only as distinct state tags compared by equality.
 */
package scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener {

    static final int UP = 442;
    static final int DOWN = 419;
    static final int IDLE = 639;

    /**
     * Starting as IDLE lets the first direction fire either way.
     */
    int state = ScrollDirectionListener.IDLE;
    int scrollDownCount = 0;
    int scrollUpCount = 0;

    long lastTriggerTime = 0;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of 0 counts as an upward scroll.
        if (dy > 0) {
            scrollDownCount++;
            scrollUpCount = 0;
        } else {
            scrollUpCount++;
            scrollDownCount = 0;
        }
        if (scrollDownCount >= 2 && state != ScrollDirectionListener.DOWN) {
            long now = System.currentTimeMillis();
            // A throttled event returns before the count is reset. The next event in the same
            // direction therefore checks the time again.
            if ((now - lastTriggerTime) < 500) return;
            state = DOWN;
            onScrolledDown();
            scrollDownCount = 0;
            lastTriggerTime = System.currentTimeMillis();
        } else if (scrollUpCount >= 2 && state != ScrollDirectionListener.UP) {
            long now = System.currentTimeMillis();
            if ((now - lastTriggerTime) < 500) return;
            state = UP;
            onScrolledUp();
            scrollUpCount = 0;
            lastTriggerTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int v) {
        super.onScrollStateChanged(recyclerView, v);
    }

    public abstract void onScrolledUp();

    public abstract void onScrolledDown();
}
