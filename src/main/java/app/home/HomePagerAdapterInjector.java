package app.home;

import android.content.Context;

/**
 * Assigns the package-private context field directly, without checking either argument for null.
 */
public final class HomePagerAdapterInjector {
  /**
   * Inject various dependencies into the given instance.
   *
   * @param instance The HomePagerAdapter in which to inject dependencies.
   * @param context The Context instance.
   */
  public static void injectContext(HomePagerAdapter instance, Context context) {
    instance.context = context;
  }
}
