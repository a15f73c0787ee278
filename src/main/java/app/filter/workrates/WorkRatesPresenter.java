/*
 * Fills the work-rates filter row from the app-wide filter list. Once a view holder is attached
 * through setViewHolder, bindData reads the current filters, picks out the attacking and defensive
 * work-rate values and hands both to the holder.
 */
package app.filter.workrates;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.work_rates.FilterWorkRatesItemViewHolder;

import java.util.List;

import app.filter2.AwrFilter;
import app.filter2.DefensiveWorkRateFilter;
import app.filter2.FilterItem;
import app.ui.base.BaseHolderPresenter;

public class WorkRatesPresenter extends BaseHolderPresenter {

    //View holder
    private FilterWorkRatesItemViewHolder viewHolder;

    @Override
    public void bindData() {
        // Calling bindData before setViewHolder has run does nothing instead of failing.
        if (viewHolder == null)
            return;

        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        // With no filter list, both slots are cleared by passing null twice.
        if (filters == null) {
            viewHolder.setWorkRates(null, null);
            return;
        }

        //Get attack and def rate from active filters
        String attackRate = null;
        String defRate = null;
        // A later matching item overwrites an earlier one, and a kind with no item stays null.
        for (FilterItem filterItem : filters) {
            if (filterItem instanceof AwrFilter) {
                attackRate = filterItem.getValue();
            } else if (filterItem instanceof DefensiveWorkRateFilter) {
                defRate = filterItem.getValue();
            }
        }

        viewHolder.setWorkRates(attackRate, defRate);
    }

    //Setters

    public void setViewHolder(FilterWorkRatesItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
