// Stand-in for the FeedAd SDK's ad service (not served): an Android service, bound by FeedAdInitProvider at the app's start;
// while running it takes ad requests (the requested placement's ad then waits for playback) and custom events; stop() ends it.
package com.zalnenor.android.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zalnenor.android.CustomEvent;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.min.AdState;
import com.zalnenor.android.min.Logger;
import com.zalnenor.android.min.PlacementMatcher;

import java.util.concurrent.atomic.AtomicReference;

public class FeedAdService extends Service {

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

    /** What a bound client gets: the running service itself, in this process. */
    public class LocalBinder extends Binder {
        public FeedAdService getService() {
            return FeedAdService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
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
