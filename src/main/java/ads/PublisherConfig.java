/*
 * Turns the display metrics of the given context into the screen size in dp, as a Criteo AdSize.
 */
package ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.criteo.publisher.model.AdSize;

/**
 * Facts of the publisher's device that the bid cache needs.
 */
public class PublisherConfig {

  @NonNull
  private final Context context;

  public PublisherConfig(@NonNull Context context) {
    this.context = context;
  }

  /**
   * The screen size in dp, in the current orientation.
   */
  @NonNull
  public AdSize getScreenSize() {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // Pixels are divided by density and rounded: 1080 × 2340 px at density 3.0 gives 360 × 780.
    return new AdSize(Math.round(metrics.widthPixels / metrics.density),
        Math.round(metrics.heightPixels / metrics.density));
  }
}
