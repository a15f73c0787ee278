/*
 * Fills the stats filter view holder with stat rows whose min and max values mirror the ratio
 * filters currently held by GlobalActivity. attachViewHolder stores the holder and loads fresh
 * stats; bindData either loads the stats or resets them, then copies each ratio filter's range
 * onto its matching stat before handing the rows to the holder.
 */
package app.filter.stats;

import app.util.DataRepository;
import app.filter2.FilterItem;
import app.filter2.RatioFilter;
import app.ui.base.BaseHolderPresenter;
import app.items2.FilterStatItem;
import app.api.model.MenuItem2;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.stats.FilterStatsItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StatsFilterPresenter extends BaseHolderPresenter {

    protected FilterStatsItemViewHolder viewHolder;

    private List<MenuItem2> stats;

    @Override public void bindData() {
        if(viewHolder == null) return;

        // If the holder was set without attachViewHolder, the stats load here; on later binds,
        // each range goes back to 1–99 so that a filter removed since the last bind leaves no old
        // range behind.
        if(stats == null) {
            stats = DataRepository.getFilterStats();
        }
        else {
            for(MenuItem2 stat : stats) {
                stat.setMinValue(1);
                stat.setMaxValue(99);
            }
        }
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        // With no filters, the stats are shown with their loaded or reset ranges.
        if(filters == null || filters.size() == 0) {
            viewHolder.setItems(toItems(stats));
            return;
        }

        RatioFilter filter;
        for(FilterItem base_filter : filters) {
            if(!(base_filter instanceof RatioFilter)) continue;
            filter = (RatioFilter) base_filter;
            for(MenuItem2 stat : stats) {
                // Title rows and rows with no action are skipped; a stat matches when its action
                // equals the filter type, and the break means each filter updates only its first
                // match.
                if (stat.isTitle() || stat.getAction() == null || !stat.getAction().equals(filter.getType())) continue;
                stat.setMinValue(filter.getMin());
                stat.setMaxValue(filter.getMax());
                break;
            }
        }
        viewHolder.setItems(toItems(stats));
    }

    public void attachViewHolder(FilterStatsItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        this.stats = DataRepository.getFilterStats();
    }

    private List<FilterStatItem> toItems(List<MenuItem2> models) {
        List<FilterStatItem> items = new ArrayList<>();
        if(models == null) return items;
        for(MenuItem2 model : models) {
            items.add(new FilterStatItem(model));
        }
        return items;
    }

}
