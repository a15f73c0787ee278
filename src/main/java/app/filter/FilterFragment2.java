/*
 * Shows the stat column chooser screen, with FilterDataSource as its presenter, and routes each
 * row click to that presenter's toggleItem. showTitle can also set row selection from a
 * comma-separated key string, updating only the rows whose state changes.
 */
package app.filter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import app.items2.StatColumnFilterItem;
import app.list.ItemClickListener;

import presenter.BasePresenter;

public class FilterFragment2 extends FilterChooserBaseFragment {

    private FilterDataSource dataSource;

    public FilterFragment2() {
        dataSource = new FilterDataSource();
    }

    @Override
    public String getTitle() {
        return App.getStringById(R.string.filter_stat_columns);
    }

    @Override
    protected String getBackButtonText() {
        return App.getStringById(R.string.word_filters);
    }

    @Override
    protected BasePresenter getPresenter() {
        return dataSource;
    }

    @Override
    protected String getSearchHint() {
        return App.getStringById(R.string.trait_search_hint);
    }

    @Override
    protected ItemClickListener createItemSource() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                dataSource.toggleItem(item);
            }
        };
    }

    @Override
    public void showTitle(String title) {
        if (adapter == null) {
            return;
        }
        // A null title is treated as empty, and "".split(",") yields one empty token, so every row
        // with a non-empty key ends up unselected. A title of only commas, such as ",", splits to
        // no tokens and takes the branch below.
        String name = title == null ? "" : title;
        String[] list = name.split(",");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof StatColumnFilterItem) {
                StatColumnFilterItem item = (StatColumnFilterItem) adapter.getItem(i);
                if (item.getColumn().getKey() == null) {
                    continue;
                }

                if (list.length == 0 && item.getColumn().isSelected()) {
                    item.getColumn().setSelected(false);
                    adapter.notifyItemChanged(i);
                    continue;
                }

                // Keys match exactly and case-sensitively here, unlike syncSelection; with the
                // title "a,b", a row keyed "a" becomes selected and a row keyed "A" does not.
                boolean selected = false;
                for (String current : list) {
                    if (item.getColumn().getKey().equals(current)) {
                        selected = true;
                        break;
                    }
                }

                // Notifying only on an actual change avoids rebinding rows whose state is already
                // right.
                if (item.getColumn().isSelected() != selected) {
                    item.getColumn().setSelected(selected);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        // The search bar is hidden only after the base class has set up the view.
        super.onViewCreated(rootView, savedInstanceState);
        hideSearchBar();
    }
}
