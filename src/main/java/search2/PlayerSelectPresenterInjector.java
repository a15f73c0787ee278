/*
 * Writes the AppRepository, EventBus and ScreenNavigator into a PlayerSelectPresenter's
 * package-visible fields. onItemClick uses the event bus for type 850 and the repository and
 * navigator otherwise, so the fields a type needs must be set before clicks arrive.
 */
package search2;

import app.navigation.ScreenNavigator;
import app.prefs.AppRepository;
import eventbus.EventBus;

public final class PlayerSelectPresenterInjector {

    public static void injectDataManager(PlayerSelectPresenter playerSelectPresenter, AppRepository appRepository) {
        playerSelectPresenter.dataManager = appRepository;
    }

    public static void injectEventBus(PlayerSelectPresenter playerSelectPresenter, EventBus eventBus) {
        playerSelectPresenter.eventBus = eventBus;
    }

    public static void injectScreenNavigator(PlayerSelectPresenter playerSelectPresenter, ScreenNavigator screenNavigator) {
        playerSelectPresenter.screenNavigator = screenNavigator;
    }
}
