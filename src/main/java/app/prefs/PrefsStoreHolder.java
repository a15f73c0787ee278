/*
 * Lazily creates one PrefsStore on first request, then returns that same instance.
 */
package app.prefs;

public class PrefsStoreHolder {

    private PrefsStore store;

    public PrefsStore getPrefsStore() {
        if (store == null) {
            store = new PrefsStore();
        }
        return store;
    }
}
