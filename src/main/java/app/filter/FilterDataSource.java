/*
 * Supplies the stat column chooser: one SortOption per entry in PlayerConfig's attribute arrays,
 * selected when its key appears in a StatColumnsFilter of the global filter list, and shown to the
 * view as StatColumnFilterItem rows. Every method shares the lazily loaded items list; refresh
 * rebuilds it, while refreshItems and toggleItem reuse it. A toggle flips one option in place and
 * posts a StatColumnsFilter holding the whole current selection.
 */
package app.filter;

import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.api.model.SortOption;
import app.filter2.FilterItem;
import app.filter2.StatColumnsFilter;
import app.items2.StatColumnFilterItem;
import app.playerdata.PlayerConfig;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;
import presenter.MvpView;

public class FilterDataSource extends BasePresenter {
    private ArrayList<SortOption> items = null;

    /**
     * attributeKeys and attributeLabels are read as parallel arrays at the same index, so
     * attributeLabels must be at least as long. Each key names a string resource, and the key plus
     * "_short" names its short form. Every option starts unselected.
     */
    private void loadItems() {
        items = new ArrayList<>();
        for (int i = 0; i < PlayerConfig.attributeKeys.length; i++) {
            String name = App.getStringByName(PlayerConfig.attributeKeys[i]);
            items.add(new SortOption(
                    name,
                    App.getStringByName(PlayerConfig.attributeKeys[i] + "_short"),
                    PlayerConfig.attributeLabels[i],
                    false
            ));
        }
    }

    /**
     * Returns a new list in items order, and an empty one before the first load.
     */
    private ArrayList<SortOption> getSelectedItems() {
        ArrayList<SortOption> list = new ArrayList<>();
        if (items == null) return list;
        for (SortOption item : items) {
            if (item.isSelected()) {
                list.add(item);
            }
        }
        return list;
    }

    private List<StatColumnFilterItem> toViewModels(List<SortOption> list) {
        List<StatColumnFilterItem> items = new ArrayList<>();
        if (list == null) return items;
        for (SortOption sortOption : list) {
            items.add(new StatColumnFilterItem(sortOption));
        }

        return items;
    }

    @Override
    public void refreshItems() {
        syncSelection();
        view.showItems(toViewModels(items));
    }

    @Override
    public void refresh() {
        loadItems();
        syncSelection();
        view.showItems(toViewModels(items));
    }

    /**
     * Every option is cleared before matches are marked, so a column dropped from the filter no
     * longer shows as selected. Keys from all StatColumnsFilters are combined and compared
     * ignoring case. Does nothing without a view.
     */
    public void syncSelection() {
        if (view == null) {
            return;
        }
        if (items == null) {
            loadItems();
        }

        for (SortOption item : items) {
            item.setSelected(false);
        }
        for (FilterItem filter : GlobalActivity.getInstance().getFilters()) {
            if (filter instanceof StatColumnsFilter) {
                StatColumnsFilter statFilter = (StatColumnsFilter) filter;
                for (String key : statFilter.getColumnKeys()) {
                    for (SortOption item : items) {
                        if (item.getKey().equalsIgnoreCase(key)) {
                            item.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * The source must be an instance held in items, because the flip happens on that object and
     * getSelectedItems reads the list.
     */
    public void toggleItem(Object source) {
        if (!(source instanceof SortOption)) return;
        SortOption option = (SortOption) source;
        option.setSelected(!option.isSelected());

        // Either way addFilter gets the current selection, and it replaces the earlier stat
        // columns filter.
        if (items != null && items.size() > 0) {
            if (view.getDataSource() != null) {
                view.getDataSource().addFilter(new StatColumnsFilter(getSelectedItems()));
            }
        } else {
            if (view.getDataSource() != null) {
                view.getDataSource().addFilter(new StatColumnsFilter(getSelectedItems()));
            }
        }
        view.showItems(toViewModels(items));
    }

    @Override
    public void setError(String message) {

    }

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
    }
}
