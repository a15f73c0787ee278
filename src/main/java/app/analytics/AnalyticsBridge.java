/*
 * Connects Crashlytics-side callers to an analytics connector that becomes available later through
 * a Deferred. Until the connector arrives, events go to the logger given at construction and
 * breadcrumb handlers go to the initial source, being queued when that source is a
 * DisabledBreadcrumbSource. Once the connector resolves, an AnalyticsEventListener is registered
 * with it and wired to a new BreadcrumbEventReceiver and BlockingEventLogger. Both then replace
 * the volatile fields under the object lock. The lambdas handed out by getLogger and getListener
 * read those fields on every call, so callers keep working across the swap.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;

import connector.AnalyticsConnector;

import deferred.Deferred;

import deferred.DeferredResult;

import events.BlockingEventLogger;
import events.BreadcrumbEventReceiver;
import events.ConnectorEventLogger;
import events.EventLogger;
import events.UnavailableEventLogger;

import logging.Logger;

/**
 * Manages communication and events between Crashlytics and the deferred
 * {@link AnalyticsConnector}.
 *
 * <p>{@link AnalyticsEventListener} is the class that registers with the connector. It receives
 * analytics events and forwards them.
 *
 * <p>{@link #getLogger()} provides an {@link EventLogger} that forwards events to the current
 * logger.
 */
public class AnalyticsBridge {

  private final Deferred<AnalyticsConnector> analyticsProvider;

  /**
   * Volatile so that logEvent, which reads the logger without taking the lock, sees the value
   * written in onAnalyticsAvailable.
   */
  private volatile BreadcrumbSource listener;
  private volatile EventLogger logger;

  /**
   * Holds handlers that arrived while the source was a DisabledBreadcrumbSource; they are replayed
   * into the new receiver under the same lock.
   */
  @GuardedBy("this")
  private final List<BreadcrumbHandler> pendingListeners;

  public AnalyticsBridge(final Deferred<AnalyticsConnector> analyticsProvider) {
    this(analyticsProvider, new DisabledBreadcrumbSource(), new UnavailableEventLogger());
  }

  public AnalyticsBridge(
      final Deferred<AnalyticsConnector> analyticsProvider,
      @NonNull final BreadcrumbSource listener,
      @NonNull final EventLogger logger) {
    this.analyticsProvider = analyticsProvider;
    this.listener = listener;
    this.pendingListeners = new ArrayList<>();
    this.logger = logger;

    // Called after every field is assigned, so the callback sees a fully set-up bridge even if it
    // runs during this call.
    subscribeToAnalytics();
  }

  private void subscribeToAnalytics() {
    final AnalyticsBridge bridge = this;
    this.analyticsProvider.whenAvailable(deferredResult -> {
      bridge.onAnalyticsAvailable(deferredResult);
    });

  }

  private void onAnalyticsAvailable(DeferredResult deferredResult) {
    Logger.getLogger().debug("AnalyticsConnector now available.");

    // The result is read as an AnalyticsConnector because the Deferred is typed on that interface.
    final AnalyticsConnector connector = (AnalyticsConnector) deferredResult.get();
    final ConnectorEventLogger analytics = new ConnectorEventLogger(connector);

    final AnalyticsEventListener listener = new AnalyticsEventListener();

    final AnalyticsConnector.ListenerHandle registration =
      registerCrashlyticsListener(connector, listener);

    // On a null registration the fields are not swapped: events keep going to the initial logger
    // and queued handlers stay queued.
    if (registration != null) {
      Logger.getLogger().debug("Registered Firebase Analytics listener.");

      final BreadcrumbEventReceiver breadcrumbHandler =
        new BreadcrumbEventReceiver();

      // Wraps the connector-backed logger and passes it a limit of 500 milliseconds.
      final BlockingEventLogger analyticsEventLogger =
        new BlockingEventLogger(analytics,
          500, TimeUnit.MILLISECONDS);

      // Replay and swap share one lock with registerOrQueueListener. Otherwise a handler queued
      // after the replay but before the swap would never reach the receiver.
      synchronized (this) {
        // Hand over the handlers that were queued while the connector was unavailable.
        for (BreadcrumbHandler listener1 : this.pendingListeners) {
          breadcrumbHandler.registerBreadcrumbHandler(listener1);
        }

        // In the local listener, events without origin "clx" go to the breadcrumb receiver, and
        // "clx" events go to the blocking logger.
        listener.setFallbackListener(breadcrumbHandler);
        listener.setCrashlyticsListener(analyticsEventLogger);

        // After this, the instanceof test in registerOrQueueListener fails, so new handlers go
        // straight to the receiver and pendingListeners no longer grows.
        this.listener = breadcrumbHandler;
        this.logger = analyticsEventLogger;
      }
    } else {
      Logger.getLogger().warn(
          "Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Registers the listener with the connector under the Crashlytics origin {@code "clx"},
   * falling back to the {@code "crash"} origin.
   *
   * @return the registration, or {@code null} if neither origin could be registered
   */
  private static AnalyticsConnector.ListenerHandle registerCrashlyticsListener(
    @NonNull AnalyticsConnector connector, @NonNull AnalyticsEventListener listener) {
    // Tries "clx" first and tries "crash" only when that returns null. A warning is logged when
    // only the second origin succeeds.
    AnalyticsConnector.ListenerHandle registration =
      connector.registerListener("clx", listener);

    if (registration == null) {
      Logger.getLogger().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      registration =
        connector.registerListener("crash", listener);

      if (registration != null) {
        Logger.getLogger()
          .warn(
            "A new version of the Google Analytics for Firebase SDK is now available. For improved"
                + " performance and compatibility with Crashlytics, please update to the latest"
                + " version.");
      }
    }
    return registration;
  }

  /**
   * Forwards the event to the current logger.
   */
  private void logEvent(String name, Bundle bundle) {
    // Reads the volatile field on every call, so events logged after the swap reach the blocking
    // logger.
    logger.logEvent(name, bundle);
  }

  public EventLogger getLogger() {
    final AnalyticsBridge bridge = this;
    // Returns a lambda rather than the current logger so that callers holding it follow the later
    // swap.
    return (n, b) -> bridge.logEvent(n, b);
  }

  public BreadcrumbSource getListener() {
    // As with getLogger, the lambda routes each registration through the bridge's current state.
    return l -> this.registerOrQueueListener(l);
  }

  private void registerOrQueueListener(BreadcrumbHandler listener) {
    synchronized (this) {
      // Queues only while the source is a DisabledBreadcrumbSource. With any other source passed
      // to the constructor, handlers are registered but not kept for replay.
      if (this.listener instanceof DisabledBreadcrumbSource) {
        pendingListeners.add(listener);
      }
      this.listener.registerBreadcrumbHandler(listener);
    }
  }
}
