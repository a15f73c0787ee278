package app.items;

import app.prefs.AppRepository;

/**
 * Assigns the package-private dataSource field that notifyItems reads history from; no null check
 * is made.
 */
public final class ItemsPresenterInjector {
  /**
   * Inject various dependencies into the given instance.
   *
   * @param instance The ItemsPresenter instance in which to inject dependencies.
   * @param dataSource The AppRepository instance.
   */
  public static void injectDataSource(ItemsPresenter instance, AppRepository dataSource) {
    instance.dataSource = dataSource;
  }
}
