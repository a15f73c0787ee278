package app.fifa;

public final class BooleanProvider implements me.a_2 {
    /**
     * Each call rebuilds the factory's Retrofit instance, and the result is always true.
     */
    public static Boolean provideInitFlag(ApiClientFactory apiClientFactory) {
        return kd.a_2.c(apiClientFactory.initialize(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
