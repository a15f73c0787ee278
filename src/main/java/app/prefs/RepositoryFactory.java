package app.prefs;

public final class RepositoryFactory implements me.a_2 {
  /**
   * Returns the provider's single repository; getRepository never yields null.
   */
  public static AppRepository provideRepository(RepositoryProvider instance) {
    return kd.a_2.c(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
