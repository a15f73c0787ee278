/*
 * Restores a growth range filter row from the filters held by the current GlobalActivity. bindData
 * finds the first PlayerGrowthFilter and passes its min and max to the view holder. With no filter
 * list, or no such filter, it passes two nulls to clear the range. Nothing happens until
 * setViewHolder has supplied a holder.
 */
package app.filter.growth;

import app.ui.base.BaseHolderPresenter;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.growth.FilterGrowthViewHolder;
import app.filter2.FilterItem;
import app.filter2.PlayerGrowthFilter;

import java.util.List;

public class GrowthRangeFilterBinder extends BaseHolderPresenter {

   private FilterGrowthViewHolder viewHolder;

   @Override
   public void bindData() {
	  if (this.viewHolder == null)
		 return;

	  List<FilterItem> filters = GlobalActivity.getInstance().getFilters();

	  if (filters == null) {
		 viewHolder.restoreRange(null, null);
		 return;
	  }

	  for (FilterItem item : filters) {
		 if (item instanceof PlayerGrowthFilter) {
			this.viewHolder.restoreRange(
					((PlayerGrowthFilter) item).getMin(),
					((PlayerGrowthFilter) item).getMax());
			return;
		 }
	  }
	  viewHolder.restoreRange(null, null);
   }

   public void setViewHolder(FilterGrowthViewHolder viewHolder) {
	  this.viewHolder = viewHolder;
   }
}
