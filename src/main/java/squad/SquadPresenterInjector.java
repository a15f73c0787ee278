/*
 * Setters that let injection code assign SquadPresenter's package-private navigator, preference
 * store and Retrofit fields. The presenter's constructor runs this injection before it creates its
 * APIs from retrofit.
 */
package squad;

import app.navigation.ScreenNavigator;
import app.prefs.PrefsStore;

import retrofit2.Retrofit;

/**
 * A utility class to inject dependencies in SquadPresenter.
 */
public final class SquadPresenterInjector {
   public static void injectListener(SquadPresenter instance, ScreenNavigator ScreenNavigator) {
      instance.listener = ScreenNavigator;
   }

   public static void injectSquadRepo(SquadPresenter instance, PrefsStore PrefsStore) {
      instance.squadRepository = PrefsStore;
   }

   public static void injectRetrofit(SquadPresenter instance, Retrofit Retrofit) {
      instance.retrofit = Retrofit;
   }
}
