package gender;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.gender.FilterGenderItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.GenderFilter;
import app.ui.base.BaseHolderPresenter;

/**
 * Highlights the chosen gender in the gender row.
 */
public class FilterGenderPresenter extends BaseHolderPresenter {

    private FilterGenderItemViewHolder viewHolder;

    public void setView(FilterGenderItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Shows the first GenderFilter of the filters being built, or clears the row when there is
     * none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof GenderFilter) {
                    GenderFilter f = (GenderFilter) item;
                    viewHolder.highlightGender(f.getValue());
                    return;
                }
            }
        }
        viewHolder.highlightGender(null);
    }
}
