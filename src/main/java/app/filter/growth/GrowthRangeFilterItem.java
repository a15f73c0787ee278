/*
 * List item that renders with the growth range filter layout.
 */
package app.filter.growth;

import com.fcm.R;
import app.list.ListItem;

public class GrowthRangeFilterItem implements ListItem {
   @Override
   public int getLayoutId() {
	  return R.layout.item_filter_growth_range;
   }
}
