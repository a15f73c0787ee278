/*
 * Fills a PlayersListener with nation items from DataRepository. Attaching loads the full list
 * immediately, and search later replaces it with filtered results. The listener is held until
 * detachView clears it, and every method except attachView dereferences it.
 */
package filter.nation;

import com.syrovik.app.App;
import com.syrovik.app.model.FilterNationModel;

import app.callback.PlayersListener;
import app.items2.FilterNationItem;
import app.util.DataRepository;
import base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class NationFilterPresenter extends BasePresenter {
    private PlayersListener view;

    private List<FilterNationItem> toItems(List<FilterNationModel> models) {
        List<FilterNationItem> items = new ArrayList<>();
        // A null source gives an empty list rather than null.
        if (models == null) return items;
        for (FilterNationModel nation : models) {
            items.add(new FilterNationItem(nation));
        }
        return items;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    public void search(String query) {
        view.onPlayersLoaded(toItems(DataRepository.searchNations(query, App.getInstance().getApplicationContext())));
    }


    /**
     * The view is stored before loadNations runs, because loadNations sends its items to it.
     */
    public void attachView(PlayersListener view) {
        this.view = view;
        loadNations();
    }

    /**
     * Reports through onLoadFailed, not an empty list.
     */
    public void showEmpty() {
        view.onLoadFailed();
    }

    public void loadNations() {
        view.onPlayersLoaded(toItems(DataRepository.getNations(App.getInstance().getApplicationContext())));
    }
}
