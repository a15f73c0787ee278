// Stand-in for the FeedAd SDK's ad service (not served): while running it takes ad requests (the requested placement's ad
// then waits for playback) and custom events; stop() ends it.
package com.zalnenor.android.core;

import com.zalnenor.android.CustomEvent;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.min.AdState;
import com.zalnenor.android.min.Logger;
import com.zalnenor.android.min.PlacementMatcher;

import java.util.concurrent.atomic.AtomicReference;

public class FeedAdService {

    public volatile boolean running;
    public volatile PlacementMatcher placementMatcher;
    public final ActiveAdHolder activeAdHolder = new ActiveAdHolder();

    public static class ActiveAdHolder {
        public final AtomicReference<ActiveAd> current = new AtomicReference<>();
    }

    public static class ActiveAd {
        private final AdState state;

        public ActiveAd(AdState state) {
            this.state = state;
        }

        public AdState getState() {
            return state;
        }
    }

    public void requestAd(String placementId, RequestOptions options) {
        placementMatcher = new PlacementMatcher(placementId);
        activeAdHolder.current.set(new ActiveAd(AdState.WAITING));
    }

    public void sendCustomEvent(CustomEvent event) {
        Logger.debug("FeedAd", "custom event sent: " + event);
    }

    public void stop() {
        running = false;
        activeAdHolder.current.set(null);
    }
}
