/*
 * Writes the given repository straight into the presenter, replacing the one the app component
 * injected in the constructor.
 */
package app.presenter;

import app.prefs.AppRepository;

/**
 * Sets the package-private repository field; it must be set before loadData runs.
 */
public final class FavoritesPresenterInjector {

    public static void injectRepository(FavoritesPresenter presenter, AppRepository repository) {
        presenter.repository = repository;
    }
}
