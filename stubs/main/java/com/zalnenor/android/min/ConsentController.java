// Stand-in for the FeedAd SDK's consent controller (not served): runs tasks at once when consent collection is not awaited,
// otherwise keeps them until consent is ready.
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.List;

public class ConsentController {

    private final boolean ready;
    private final List<Runnable> waiting = new ArrayList<>();

    public ConsentController(boolean ready) {
        this.ready = ready;
    }

    public synchronized void runWhenReady(Runnable runnable) {
        if (ready) {
            runnable.run();
        } else {
            waiting.add(runnable);
        }
    }
}
