/*
 * Binds the contract row to the filter screen. attachView supplies the view holder and setDelegate
 * registers the selection listener with the base class. show and clear override hooks of
 * FilterRowPresenter, which is typed to ContractFilter.
 */
package contractitem;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.contract.FilterContractItemViewHolder;

import app.filter2.ContractFilter;
import app.ui.base.FilterRowPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the contract year of the filters in the contract row.
 */
public class ContractPresenter extends FilterRowPresenter<FilterContractItemViewHolder, ContractFilter> {

    public ContractPresenter() {
        super(ContractFilter.class);
    }

    /**
     * Must run before show or clear, because both dereference viewHolder without a null check.
     */
    public void attachView(FilterContractItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setDelegate(FilterSelectionListener delegate) {
        attach(delegate);
    }

    @Override
    protected void show(ContractFilter filter) {
        viewHolder.highlightSelected(filter.getContract());
    }

    @Override
    protected void clear() {
        // clear calls the same highlight method as show, passing null where show passes the
        // filter's contract.
        viewHolder.highlightSelected(null);
    }
}
