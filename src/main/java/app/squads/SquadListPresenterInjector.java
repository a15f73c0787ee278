/*
 * Assigns SquadListPresenter's package-private injected fields directly, with one static setter
 * per field.
 */
package app.squads;

import app.prefs.PrefsStore;
import retrofit2.Retrofit;

public final class SquadListPresenterInjector {
	public static void setSession(SquadListPresenter squadListPresenter, PrefsStore session)  {
		squadListPresenter.session = session;
	}

	public static void setRetrofit(SquadListPresenter squadListPresenter, Retrofit retrofit)  {
		squadListPresenter.retrofit = retrofit;
	}

}
