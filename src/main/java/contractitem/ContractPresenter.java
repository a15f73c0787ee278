package contractitem;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.contract.FilterContractItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.ContractFilter;
import app.ui.base.BaseHolderPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the contract year of the filters in the contract row.
 */
public class ContractPresenter extends BaseHolderPresenter {

    private FilterContractItemViewHolder viewHolder;

    public void attachView(FilterContractItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setDelegate(FilterSelectionListener delegate) {
        attach(delegate);
    }

    /**
     * Shows the first ContractFilter of the filters being built, or clears the row when there is
     * none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof ContractFilter) {
                    ContractFilter f = (ContractFilter) item;
                    viewHolder.highlightSelected(f.getContract());
                    return;
                }
            }
        }
        viewHolder.highlightSelected(null);
    }
}
