/*
 * Sets SearchPresenter's package-private ScreenNavigator field from outside the class, for
 * dependency injection.
 */
package app.search;

import app.navigation.ScreenNavigator;

public final class SearchPresenterInjector {

   public static void injectRepository(SearchPresenter presenter, ScreenNavigator repository) {
      presenter.repository = repository;
   }

}
