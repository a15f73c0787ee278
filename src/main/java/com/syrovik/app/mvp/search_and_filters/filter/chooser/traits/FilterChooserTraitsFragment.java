/*
 * Fragment for the traits list: it forwards each tap to presenter.onItemToggled and checks rows
 * from the comma-separated trait names the presenter passes to showTitle. A row is checked when
 * its trait's name is in that list; the check is stored as the trait's enabled flag, and only rows
 * whose flag changes are redrawn. The title, search hint and back button text come from string
 * resources.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.traits;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import app.items2.TraitsFilterItem;
import app.list.ItemClickListener;
import app.util.PlayerViewHelper;
import presenter.BasePresenter;

/**
 * Chooser of the traits the players are to have, all of them at once. A tap checks or unchecks a
 * trait; the checked traits make one filter.
 */
public class FilterChooserTraitsFragment extends FilterChooserBaseFragment {

    private final FilterChooserTraitsPresenter presenter = new FilterChooserTraitsPresenter();

    /**
     * names is a comma-separated list of the checked traits; null checks none.
     */
    @Override
    public void showTitle(String names) {
        // Until the adapter exists there are no rows to check, so the call is dropped.
        if (adapter == null) return;
        // "Pace,Stamina" splits into two names; null gives an empty array and unchecks every row.
        String[] checked = names != null ? names.split(",") : new String[]{};
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!(adapter.getItem(i) instanceof TraitsFilterItem)) continue;
            TraitsFilterItem item = (TraitsFilterItem) adapter.getItem(i);
            // Traits are matched by name, since the filter's value carries names rather than ids.
            boolean enabled = PlayerViewHelper.containsString(checked, item.getTraits().getName());
            // The flag is written and the row notified only when it changes.
            if (item.getTraits().isEnabled() != enabled) {
                item.getTraits().setEnabled(enabled);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public String getTitle() {
        return App.getStringById(R.string.filter_section_traits);
    }

    @Override
    protected String getSearchHint() {
        return App.getStringById(R.string.trait_search_hint);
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
                // Taps go to onItemToggled, which rebuilds the whole trait filter instead of
                // adding a single entry.
                presenter.onItemToggled(item);
            }
        };
    }
}
