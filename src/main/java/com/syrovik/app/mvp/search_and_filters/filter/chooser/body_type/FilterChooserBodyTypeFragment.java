/*
 * A chooser screen listing body types as selectable rows. Taps go to the presenter through the
 * listener that createItemSource returns, and showTitle marks the picked row. The title and the
 * search hint share the body type section string, and the back button reads as filters.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.body_type;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import app.items2.FilterBodyTypeItem;
import app.list.ItemClickListener;
import presenter.BasePresenter;

/**
 * Chooser of one body type. A tap picks it, a tap on the picked one takes the filter off.
 */
public class FilterChooserBodyTypeFragment extends FilterChooserBaseFragment {

    private final FilterChooserBodyTypePresenter presenter = new FilterChooserBodyTypePresenter();

    /**
     * code is the picked body type's code; null marks none.
     */
    @Override
    public void showTitle(String code) {
        // Before the adapter exists, the call is dropped.
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows of any other item type are left untouched.
            if (!(adapter.getItem(i) instanceof FilterBodyTypeItem)) continue;
            FilterBodyTypeItem item = (FilterBodyTypeItem) adapter.getItem(i);
            // The comparison is case-sensitive. A null code selects nothing, because equals(null)
            // is false. With rows A and B and code B, only B ends up selected.
            boolean selected = item.getBodyType().getCode().equals(code);
            // Only rows whose state actually changes are notified, so unchanged rows are not
            // rebound.
            if (item.isSelected() != selected) {
                item.setSelected(selected);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public String getTitle() {
        return App.getStringById(R.string.filter_section_body_type);
    }

    @Override
    protected String getSearchHint() {
        return App.getStringById(R.string.filter_section_body_type);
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
        // Each call builds a new listener that hands the raw item to the presenter without
        // checking its type.
        return new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                presenter.onItemSelected(item);
            }
        };
    }
}
