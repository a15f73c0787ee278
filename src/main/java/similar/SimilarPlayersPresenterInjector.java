/*
 * Static setters that write the retrofit, dialogs and prefs fields of a SimilarPlayersPresenter,
 * one field per call. The class sits in the presenter's package because those fields are
 * package-private, and a second call simply overwrites the earlier value.
 */
package similar;

import app.prefs.PrefsStore;
import dialogs.DialogManager;
import retrofit2.Retrofit;

/**
 * Fills SimilarPlayersPresenter's package-private fields; retrofit must be set before its constructor calls
 * create().
 */
public final class SimilarPlayersPresenterInjector {

    public static void injectRetrofit(SimilarPlayersPresenter presenter, Retrofit retrofit) {
        presenter.retrofit = retrofit;
    }

    public static void injectDialogs(SimilarPlayersPresenter presenter, DialogManager dialogs) {
        presenter.dialogs = dialogs;
    }

    public static void injectPrefs(SimilarPlayersPresenter presenter, PrefsStore prefs) {
        presenter.prefs = prefs;
    }
}
