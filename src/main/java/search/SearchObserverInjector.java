package search;

import app.navigation.ScreenNavigator;

/**
 * A utility class to inject dependencies in SearchObserver.
 */
public final class SearchObserverInjector {
   public static void injectPresenter(SearchObserver instance, ScreenNavigator Presenter) {
      // Writes the field directly, so presenter must stay non-private and in this package.
      instance.presenter = Presenter;
   }
}
