/*
 * Turns asynchronous analytics logging into a blocking call. logEvent installs a latch and an
 * awaited name, forwards the event, and waits; onEvent, running on another thread, releases the
 * latch when the matching name arrives. The volatile fields are the state the two methods share.
 */
package events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.Logger;

/**
 * Logs an event through the wrapped logger, then waits until the same event comes back through
 * {@link #onEvent} (analytics has recorded it) or the timeout passes. One event at a time.
 */
public class BlockingEventLogger implements EventLogger, EventReceiver {
  private final EventLogger logger;
  private final int timeout;
  private final TimeUnit timeUnit;
  private final Object lock = new Object();

  private volatile CountDownLatch latch;
  private volatile String awaitedName;

  public BlockingEventLogger(@NonNull EventLogger logger, int timeout, @NonNull TimeUnit timeUnit) {
    this.logger = logger;
    this.timeout = timeout;
    this.timeUnit = timeUnit;
  }

  @Override
  public void logEvent(@NonNull String name, @Nullable Bundle params) {
    // Holding the lock for the whole wait makes concurrent callers queue, so only one name is
    // awaited at a time.
    synchronized (lock) {
      awaitedName = name;
      // The latch exists before the wrapped logger runs, so an echo that arrives during that call
      // still counts down.
      latch = new CountDownLatch(1);
      logger.logEvent(name, params);
      try {
        if (!latch.await(timeout, timeUnit)) {
          Logger.getLogger().warn("Timed out waiting for analytics to record event " + name);
        }
      } catch (InterruptedException e) {
        // Restores the interrupt flag so callers further up still see the interruption; the method
        // then returns without warning.
        Thread.currentThread().interrupt();
      } finally {
        // Cleared so that an echo arriving after a timeout finds no latch and is ignored.
        latch = null;
        awaitedName = null;
      }
    }
  }

  @Override
  public void onEvent(@NonNull String name, @NonNull Bundle params) {
    // The field is read once because logEvent may set it to null between the check and countDown.
    CountDownLatch current = latch;
    // Events with other names are ignored, and so are repeats of the name while nothing waits.
    if (current != null && name.equals(awaitedName)) {
      current.countDown();
    }
  }
}
