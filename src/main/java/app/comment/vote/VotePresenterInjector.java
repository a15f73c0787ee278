/*
 * Static setters that fill VotePresenter's package-private dependencies from outside the class:
 * the dialog manager, the user session, and the Retrofit instance the presenter builds its API
 * from.
 */
package app.comment.vote;

import dialogs.DialogManager;
import app.prefs.PrefsStore;
import retrofit2.Retrofit;

public final class VotePresenterInjector {

   public static void injectRepository(VotePresenter presenter, DialogManager repository) {
	  presenter.repository = repository;
   }

   public static void injectSession(VotePresenter presenter, PrefsStore userSession) {
	  presenter.userSession = userSession;
   }

   public static void injectRetrofit(VotePresenter presenter, Retrofit retrofit) {
	  presenter.retrofit = retrofit;
   }


}
