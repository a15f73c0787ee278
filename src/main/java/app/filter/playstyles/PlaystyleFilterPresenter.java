/*
 * Keeps the playstyle models shown by the chooser, keeps their selected flags in line with the
 * global filters, and writes each toggle back as a filter on the view's data source. allStyles is
 * loaded from DataRepository, from the second list in plus mode, either by refresh or lazily by
 * syncSelection. searchQuery, stored by setError, narrows what reload and onItemToggled display.
 * The mode is read from the attached view on every call, so only a PlaystyleFilterFragment whose
 * type is 510 gets plus behaviour. Every display goes through toItems, which also stamps the plus
 * flag on each model.
 */
package app.filter.playstyles;

import com.syrovik.app.App;
import com.syrovik.app.model.not_obfuscated.FilterPlayStyleModel;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.util.DataRepository;
import app.filter2.FilterItem;
import app.filter2.PlayStylesFilter;
import app.filter2.PlayStylesPlusFilter;
import app.items2.FilterPlaystyleItem;
import presenter.FilterChooserPresenter;
import presenter.MvpView;

import java.util.ArrayList;
import java.util.List;

public class PlaystyleFilterPresenter extends FilterChooserPresenter {

    /**
     * Null until refresh or syncSelection fills it; after that, the selection flags stored on
     * these models are the presenter's state.
     */
    private ArrayList<FilterPlayStyleModel> allStyles = null;
    private String searchQuery = null;

    /**
     * syncSelection runs first so that the rows shown reflect any filter changes made elsewhere
     * since the last display.
     */
    @Override public void reload() {
        syncSelection();
        if(searchQuery != null && searchQuery.length() > 0) {
            view.showItems(toItems(filterByName(searchQuery)));
        }
        else {
            view.showItems(toItems(allStyles));
        }
    }

    /**
     * Used to receive the search text: the text is kept so later reloads and toggles keep the
     * narrowed list, and an empty text shows the full list once one is loaded.
     */
    @Override public void setError(String text) {
        if(view == null) return;

        searchQuery = text;
        if(text == null || text.length() == 0) {
            if (allStyles != null) view.showItems(toItems(allStyles));
            return;
        }
        view.showItems(toItems(filterByName(text)));
    }

    /**
     * Always reloads from the repository and replaces the old models, then rebuilds their flags
     * from the global filters, so no selection is lost.
     */
    @Override public void refresh() {
        if (isPlusMode()) {
            allStyles = new ArrayList<>(DataRepository.getPlayStylesSecond(App.getAppContext()));
        } else {
            allStyles = new ArrayList<>(DataRepository.getPlayStyles(App.getAppContext()));
        }
        syncSelection();
        view.showItems(toItems(allStyles));
    }

    /**
     * Names come back in list order; if nothing is loaded, the list is empty.
     */
    private List<String> selectedNames () {
        ArrayList<String> selected = new ArrayList<>();
        if(allStyles == null) return selected;
        for (FilterPlayStyleModel model : allStyles) {
            if (model.isSelected()) {
                selected.add(model.getName());
            }
        }
        return selected;
    }

    /**
     * Clears every flag, then sets those named in a filter of the current mode's type, ignoring
     * case, so a filter value "finesse" selects the model "Finesse". When several such filters
     * exist, their names add up.
     */
    public void syncSelection() {
        if(view == null) return;
        if (allStyles == null) {
            if (isPlusMode()) {
                allStyles = new ArrayList<>(DataRepository.getPlayStylesSecond(App.getAppContext()));
            } else {
                allStyles = new ArrayList<>(DataRepository.getPlayStyles(App.getAppContext()));
            }
        }
        for (FilterPlayStyleModel style : allStyles) {
            style.setSelected(false);
        }

        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        for (FilterItem item : filters) {
            if (isPlusMode()) {
                if (!(item instanceof PlayStylesPlusFilter)) continue;
                PlayStylesPlusFilter filter = (PlayStylesPlusFilter) item;
                for (String styleName : filter.getPlayStylesPlus()) {
                    for (FilterPlayStyleModel style : allStyles) {
                        if (style.getName().equalsIgnoreCase(styleName)) {
                            style.setSelected(true);
                        }
                    }
                }
            } else {
                if (!(item instanceof PlayStylesFilter)) continue;
                PlayStylesFilter filter = (PlayStylesFilter) item;
                for (String styleName : filter.getPlayStyles()) {
                    for (FilterPlayStyleModel style : allStyles) {
                        if (style.getName().equalsIgnoreCase(styleName)) {
                            style.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-model items are ignored. After flipping, the whole current selection is sent as one new
     * filter: selecting A and then B calls addFilter first with [A] and then with [A, B].
     */
    public void onItemToggled(Object item) {
        if (!(item instanceof FilterPlayStyleModel)) return;
        FilterPlayStyleModel model = (FilterPlayStyleModel) item;
        model.setSelected(!model.isSelected());

        List<String> selected = selectedNames();

        if (!selected.isEmpty()) {
            if (view.getDataSource() != null) {
                if (isPlusMode()) {
                    view.getDataSource()
                            .addFilter(new PlayStylesPlusFilter(selected));
                } else {
                    view.getDataSource()
                            .addFilter(new PlayStylesFilter(selected));
                }
            }
        } else if (view.getDataSource() != null) {
            if (isPlusMode()) {
                view.getDataSource()
                        .removeFilter(new PlayStylesPlusFilter(selected));
            } else {
                view.getDataSource()
                        .removeFilter(new PlayStylesFilter(selected));
            }
        }
        // The list is redisplayed under the active search, so toggling does not reset the search.
        if(searchQuery != null && searchQuery.length() > 0) {
            view.showItems(toItems(filterByName(searchQuery)));
        }
        else {
            view.showItems(toItems(allStyles));
        }
    }

    @Override public void attachView(MvpView view) {
        super.attachView(view);
    }

    /**
     * Matches a substring while ignoring case, so "fin" matches "Finesse"; models with a null name
     * are skipped.
     */
    private ArrayList<FilterPlayStyleModel> filterByName (String name) {
        ArrayList<FilterPlayStyleModel> models = new ArrayList<>();
        if(allStyles == null) return models;
        for(FilterPlayStyleModel model : allStyles) {
            if(model.getName() != null && model.getName().toLowerCase().contains(name.toLowerCase())) {
                models.add(model);
            }
        }
        return models;
    }

    // filter type 510 is playstyles plus
    private boolean isPlusMode() {
        // False when no view is attached or the view is not this fragment.
        return view instanceof PlaystyleFilterFragment && ((PlaystyleFilterFragment) view).getFilterType() == 510;
    }

    private List<FilterPlaystyleItem> toItems(List<FilterPlayStyleModel> models) {
        List<FilterPlaystyleItem> items = new ArrayList<>();
        if(models == null) return items;
        for(FilterPlayStyleModel model : models) {
            // setPlus changes the cached models themselves, not copies.
            model.setPlus(isPlusMode());
            items.add(new FilterPlaystyleItem(model));
        }
        return items;
    }
}
