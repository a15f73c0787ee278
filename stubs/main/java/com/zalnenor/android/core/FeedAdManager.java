// Stand-in for the FeedAd SDK's core manager (not served): the SDK's shared state behind the FeedAd facade. The SDK's content
// provider (FeedAdInitProvider) sets providerRegistered when the app starts and binds the service, which is set in service
// once bound; the request and events that waited for it then go to it.
package com.zalnenor.android.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalnenor.android.CustomEvent;
import com.zalnenor.android.CustomParameters;
import com.zalnenor.android.FeedAdConfig;
import com.zalnenor.android.FeedAdListener;
import com.zalnenor.android.FeedAdOptions;
import com.zalnenor.android.FeedAdSdkOptions;
import com.zalnenor.android.InterstitialAd;
import com.zalnenor.android.InterstitialAdRequestListener;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.StandaloneAd;
import com.zalnenor.android.StandaloneAdRequestListener;
import com.zalnenor.android.min.AdError;
import com.zalnenor.android.min.AdServiceClient;
import com.zalnenor.android.min.ConsentController;
import com.zalnenor.android.min.ProviderKey;
import com.zalnenor.android.min.ServiceConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public class FeedAdManager {

    private static final FeedAdManager INSTANCE = new FeedAdManager();

    public volatile boolean providerRegistered;
    public volatile boolean initialized;
    public volatile boolean serviceBindFailed;
    public ProviderKey providerKey;
    public FeedAdSdkOptions sdkOptions;
    public FeedAdConfig config;
    public volatile FeedAdService service;
    public final ServiceConfig serviceConfig = new ServiceConfig();
    public final ListenerHub listenerHub = new ListenerHub();
    public final ClientHolder clientHolder = new ClientHolder();
    public final ConsentHolder consentHolder = new ConsentHolder();
    public final ArrayList<OptionsFrame> optionsStack = new ArrayList<>();
    public final AtomicReference<PendingRequest> pendingRequest = new AtomicReference<>();
    public final RequestLimiter requestLimiter = new RequestLimiter();
    public final CustomParameters customParameters = new CustomParameters();
    public final List<CustomEvent> pendingEvents = new CopyOnWriteArrayList<>();

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            FeedAdService bound = ((FeedAdService.LocalBinder) binder).getService();
            service = bound;
            PendingRequest pending = pendingRequest.getAndSet(null);
            if (pending != null) {
                bound.requestAd(pending.placementId, pending.options);
            }
            for (CustomEvent event : pendingEvents) {
                bound.sendCustomEvent(event);
            }
            pendingEvents.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public static FeedAdManager getInstance() {
        return INSTANCE;
    }

    /** Binds the SDK's service; a refused binding is reported to later requests. */
    public void bindService(Context context) {
        serviceBindFailed = !context.bindService(new Intent(context, FeedAdService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /** A request counts as in progress while it waits for the service. */
    public boolean isRequesting(String placementId) {
        PendingRequest pending = pendingRequest.get();
        return pending != null && pending.placementId.equals(placementId);
    }

    public InterstitialAd createAd(Context context, String placementId, InterstitialAdRequestListener callback, RequestOptions options) {
        return new InterstitialAd(placementId);
    }

    public StandaloneAd createAd(Context context, String placementId, StandaloneAdRequestListener callback, RequestOptions options) {
        return new StandaloneAd(placementId);
    }

    public static class ListenerHub {
        public final Set<FeedAdListener> listeners = new CopyOnWriteArraySet<>();

        public void onError(String placementId, AdError error) {
            for (FeedAdListener listener : listeners) {
                listener.onError(placementId, error);
            }
        }
    }

    /** Limits a placement while a request for it is in progress. */
    public class RequestLimiter {
        public boolean isLimited(String placementId) {
            return isRequesting(placementId);
        }
    }

    public static class ClientHolder {
        public volatile AdServiceClient client;
    }

    public static class ConsentHolder {
        public volatile ConsentController controller;
        public final HashSet<Runnable> pendingRunnables = new HashSet<>();
    }

    public static class OptionsFrame {
        public final FeedAdOptions options;

        public OptionsFrame(FeedAdOptions options) {
            this.options = options;
        }
    }

    public static class PendingRequest {
        public final String placementId;
        public final RequestOptions options;

        public PendingRequest(String placementId, RequestOptions options) {
            this.placementId = placementId;
            this.options = options;
        }
    }
}
