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
    delegate.scrollToSelected();
  }

  /**
   * A whole new exclude list replaces the one of its kind: the screen keeps one filter per kind.
   */
  public void onChanged(FilterItem item) {
    delegate.addFilter(item);
  }

  /**
   * An emptied exclude list takes its kind's filter off the screen.
   */
  public void onCleared(FilterItem item) {
    delegate.removeFilter(item);
  }

  /**
   * The clicked object reaches the screen's presenter unchanged.
   */
  @Override public void onItemClick(Object of) {
    delegate.sendEvent(of);
  }
}
