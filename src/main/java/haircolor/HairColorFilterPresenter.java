package haircolor;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.hair_color.FilterHairColorItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.HairColorFilter;
import app.ui.base.BaseHolderPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the chosen hair colour, by its shown name, in the hair colour row.
 */
public class HairColorFilterPresenter extends BaseHolderPresenter {

    private FilterHairColorItemViewHolder viewHolder;

    public void attachView(FilterHairColorItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setDelegate(FilterSelectionListener delegate) {
        attach(delegate);
    }

    public void refresh() {
        bindData();
    }

    /**
     * Shows the first HairColorFilter of the filters being built, or clears the row when there is
     * none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof HairColorFilter) {
                    HairColorFilter f = (HairColorFilter) item;
                    viewHolder.setSelectedValue(f.getName());
                    return;
                }
            }
        }
        viewHolder.setSelectedValue(null);
    }
}
