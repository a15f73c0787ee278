/*
 * Fragment for the nations list: it forwards each tap to presenter.onItemSelected and marks rows
 * from the comma-separated nation ids the presenter passes to showTitle. Each row is marked when
 * its country id is in that list, and only rows whose mark changes are redrawn. The title, search
 * hint and back button text come from string resources.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.nation;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import app.items2.FilterNationItem;
import app.list.ItemClickListener;
import app.util.PlayerViewHelper;
import presenter.BasePresenter;

/**
 * Chooser of the nations the players are to come from. A tap adds the nation to the filters or
 * takes it off again; the chosen nations are marked.
 */
public class FilterChooserNationFragment extends FilterChooserBaseFragment {

    /**
     * Created with the fragment and returned by getPresenter, so the base class and the tap
     * listener work with the same instance.
     */
    private final FilterChooserNationPresenter presenter = new FilterChooserNationPresenter();

    /**
     * nationIds is a comma-separated list of the chosen nation ids; null marks none.
     */
    @Override
    public void showTitle(String nationIds) {
        // Until the adapter exists there are no rows to mark, so the call is dropped.
        if (adapter == null) return;
        // "a,b" splits into "a" and "b"; null gives an empty array, so every row is unmarked.
        String[] ids = nationIds != null ? nationIds.split(",") : new String[]{};
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!(adapter.getItem(i) instanceof FilterNationItem)) continue;
            FilterNationItem item = (FilterNationItem) adapter.getItem(i);
            // Rows are matched by the model's country id, not by the nation's name.
            boolean selected = PlayerViewHelper.containsString(ids, item.getModel().getCountryId());
            // Only a real change is written and notified, so unchanged rows are not rebound.
            if (item.isSelected() != selected) {
                item.setSelected(selected);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public String getTitle() {
        return App.getStringById(R.string.filter_section_nations);
    }

    @Override
    protected String getSearchHint() {
        return App.getStringById(R.string.dialog_nation_search_hint);
    }

    @Override
    protected String getBackButtonText() {
        return App.getStringById(R.string.word_filters);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected ItemClickListener createItemSource() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // Every tap goes to the presenter, which checks the item's type itself.
                presenter.onItemSelected(item);
            }
        };
    }
}
