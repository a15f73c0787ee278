package app.prefs;

public final class PrefsModule implements me.a_2 {

    public static PrefsStore providePrefsStore(PrefsStoreHolder provider) {
        // The store comes from the holder, so calls with one holder share it.
        return kd.a_2.c(provider.getPrefsStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
