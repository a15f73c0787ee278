/*
 * Forwards each clicked list of filter items to the single GlobalActivity instance as its filters.
 */
package app.items;

import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.List;

import app.list.ItemClickListener;

import app.filter2.FilterItem;

public class GlobalItemsListener implements ItemClickListener<List<FilterItem>> {

  @Override public void onItemClick(List<FilterItem> of) {
    GlobalActivity.getInstance().setFilters(of);
  }
}
