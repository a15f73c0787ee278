package nordavo;

import app.filter2.FilterItem;
import app.filter2.NordaVo;
import app.ui.base.BaseHolderPresenter;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.release_clause.FilterReleaseClauseItemViewHolder;

import java.util.List;

public class FilterReleaseClausePresenter extends BaseHolderPresenter {

    private FilterReleaseClauseItemViewHolder viewHolder;

    public FilterReleaseClausePresenter() {
    }

    /**
     * Shows the min and max of the first NordaVo in the global filter list. A null
     * pair clears the row when there is no list or no such filter.
     */
    @Override
    public void bindData() {
        // Nothing to update until setViewHolder has been called.
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters == null) {
            viewHolder.setValues(null, null);
            return;
        }
        for (FilterItem filterItem : filters) {
            if (filterItem instanceof NordaVo) {
                viewHolder.setValues(((NordaVo) filterItem).getMin(), ((NordaVo) filterItem).getMax());
                // Only the first matching filter is used; any later NordaVo entries
                // are ignored.
                return;
            }
        }
        viewHolder.setValues(null, null);
    }

    public void setViewHolder(FilterReleaseClauseItemViewHolder inflate) {
        viewHolder = inflate;
    }

}
