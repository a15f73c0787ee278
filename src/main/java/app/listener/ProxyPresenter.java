package app.listener;

import app.list.ItemClickListener;

import app.filter2.FilterItem;

import filtering.FilterSelectionListener;

/**
 * Forwards clicks and item edits to one FilterSelectionListener; every call dereferences the
 * delegate, so it must not be null.
 */
public class ProxyPresenter implements ItemClickListener {

  private FilterSelectionListener delegate;

  public ProxyPresenter(FilterSelectionListener delegate) {
    this.delegate = delegate;
  }

  public void addItem(FilterItem item) {
    delegate.addFilter(item);
  }

  public FilterSelectionListener getDelegate() {
    return delegate;
  }

  public void removeItem(FilterItem item) {
    delegate.removeFilter(item);
  }

  public void clear() {
    delegate.clearItems();
  }

  /**
   * The clicked object reaches onItemSelected unchanged.
   */
  @Override public void onItemClick(Object of) {
    delegate.sendEvent(of);
  }
}
