/*
 * Shows the rating range from the global filter list in a rating-range view holder.
 * showRange(null, null) stands for no range and is used when the filter list is null or holds no
 * RatingRangeFilter.
 */
package app.filter.rating;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.rating.FilterRatingRangeViewHolder;

import java.util.List;

import app.filter2.RatingRangeFilter;
import app.filter2.FilterItem;

import app.ui.base.BaseHolderPresenter;

public class RatingRangePresenter extends BaseHolderPresenter {
    private FilterRatingRangeViewHolder viewHolder;

    @Override
    public void bindData() {
        // No holder has been set yet, so there is nothing to bind.
        if(viewHolder == null)
            return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();

        if(filters == null) {
            viewHolder.showRange(null, null);
            return;
        }

        // The first rating range filter wins; without one the range is cleared.
        for (FilterItem filter : filters) {
            if(filter instanceof RatingRangeFilter) {
                RatingRangeFilter f = (RatingRangeFilter) filter;
                // The min and max are passed unchanged, so the holder must accept the same values
                // the filter stores.
                viewHolder.showRange(f.getMin(), f.getMax());
                return;
            }
        }
        viewHolder.showRange(null, null);
    }

    public void setViewHolder(FilterRatingRangeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

}
