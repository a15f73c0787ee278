/*
 * Callback through which the items presenter delivers converted recent-filter history items.
 */
package app.items;

import java.util.List;

import app.items2.RecentFilterItem;

public interface ItemsCallback {
  void onItemsLoaded(List<RecentFilterItem> items);
}
