package app.home;

import retrofit2.Retrofit;

/**
 * Assigns the package-private retrofit field directly; a null value is stored as given.
 */
public final class HomeFragment2Injector {
  /**
   * Inject various dependencies into the given instance.
   *
   * @param instance The HomeFragment2 instance in which to inject dependencies.
   * @param retrofit The Retrofit instance.
   */
  public static void injectRetrofit(HomeFragment2 instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
