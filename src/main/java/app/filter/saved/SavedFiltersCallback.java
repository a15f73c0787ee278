/*
 * Handles saved-filter list events. A click replaces the global filter list with the clicked
 * filters. A delete request is passed to the presenter, which asks for confirmation.
 */
package app.filter.saved;

import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.List;

import app.list.ItemClickListener;

import app.filter2.FilterItem;

public class SavedFiltersCallback implements ItemClickListener<List<FilterItem>> {
    private SavedFiltersPresenter view;

    public SavedFiltersCallback(SavedFiltersPresenter view) {
        this.view = view;
    }

    /**
     * With no presenter the request is ignored.
     */
    public void onDeleteRequested(int pos) {
        if(view != null)
            view.confirmDelete(pos);
    }

    @Override
    public void onItemClick(List<FilterItem> data) {
        GlobalActivity.getInstance().setFilters(data);
    }

}
