/*
 * bindData reads the filters from the GlobalActivity instance, not from the delegate, so it shows
 * whatever list that instance holds at call time. It does nothing until attachView has set a view
 * holder. refresh simply routes to bindData, so the row can be rebound after the filters change.
 */
package heightweight;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.height_weight.FilterHeightWeightItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.HeightFilter;
import app.filter2.WeightFilter;
import app.ui.base.BaseHolderPresenter;
import filtering.FilterSelectionListener;

/**
 * Fills the height and weight row from the height filter (centimetres) and the weight filter
 * (grams); a missing filter leaves its fields empty.
 */
public class HeightWeightFilterPresenter extends BaseHolderPresenter {

    private FilterHeightWeightItemViewHolder viewHolder;

    public void attachView(FilterHeightWeightItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setDelegate(FilterSelectionListener delegate) {
        attach(delegate);
    }

    public void refresh() {
        bindData();
    }

    @Override
    public void bindData() {
        if (viewHolder == null) return;
        // All four values stay null when the list is null or holds no matching filter, and
        // bindValues then receives null for each empty field.
        String hMin = null, hMax = null, wMin = null, wMax = null;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            // The first filter of each kind counts.
            for (FilterItem item : filters) {
                // hMin and wMin double as found flags, so later filters of the same kind are
                // skipped. Example: [Height 170–190, Height 160–200, Weight 70000–90000] gives
                // "170", "190", "70000" and "90000".
                if (item instanceof HeightFilter && hMin == null) {
                    // String.valueOf gives the bare number, with no unit attached.
                    hMin = String.valueOf(((HeightFilter) item).getMin());
                    hMax = String.valueOf(((HeightFilter) item).getMax());
                } else if (item instanceof WeightFilter && wMin == null) {
                    wMin = String.valueOf(((WeightFilter) item).getMin());
                    wMax = String.valueOf(((WeightFilter) item).getMax());
                }
            }
        }
        viewHolder.bindValues(hMin, hMax, wMin, wMax);
    }
}
