/*
 * Presenter that reads filter history from the injected repository, wraps each selection in a
 * RecentFilterItem and hands the list to a callback set beforehand.
 */
package app.items;

import com.syrovik.app.App;

import java.util.ArrayList;
import java.util.List;

import app.items2.RecentFilterItem;

import app.filter2.FilterSelection;

import app.prefs.AppRepository;

import base.BasePresenter;

public class ItemsPresenter extends BasePresenter {

  AppRepository dataSource;

  private ItemsCallback callback;

  public ItemsPresenter() {
    App.getAppComponent().inject(this);
  }

  private List<RecentFilterItem> convertToItems(List<FilterSelection> data) {
    final List<RecentFilterItem> items = new ArrayList<>();
    // A null history yields an empty list rather than null.
    if (data == null) return items;
    for (int i = 0; i < data.size(); i++) {
      items.add(new RecentFilterItem(data.get(i)));
    }
    return items;
  }

  @Override
  public void detachView() {
    super.detachView();
    callback = null;
  }

  public void notifyItems() {
    // The callback must be set, and not yet cleared by detachView, or this call throws a
    // NullPointerException.
    callback.onItemsLoaded(convertToItems(dataSource.getHistory()));
  }

  public void setCallback(ItemsCallback callback) {
    this.callback = callback;
  }
}
