/*
 * Loads clubs from DataRepository, either all of them or those matching a keyword, and turns each
 * model into a FilterClubItem for a PlayersListener. attachView stores the view and loads at once.
 * detachView clears the view, so search, loadClubs and clearResults need an attached view.
 */
package app.filter.club;

import com.syrovik.app.model.FilterClubModel;

import java.util.ArrayList;
import java.util.List;

import app.items2.FilterClubItem;

import app.callback.PlayersListener;

import base.BasePresenter;

import app.util.DataRepository;

public class FilterClubListPresenter extends BasePresenter {
    private PlayersListener view;

    private List<FilterClubItem> convertModels(List<FilterClubModel> models) {
        List<FilterClubItem> items = new ArrayList<>();
        // A null model list becomes an empty item list, so the view never receives null.
        if(models == null)
            return items;

        for (FilterClubModel model : models) {
            items.add(new FilterClubItem(model));
        }

        return items;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void attachView(PlayersListener view) {
        this.view = view;
        loadClubs();
    }

    /**
     * Emptying the results is reported through the view's failure callback.
     */
    public void clearResults() {
        view.onLoadFailed();
    }

    public void search(String keyword) {
        List<FilterClubModel> models = DataRepository.searchClubs(keyword);
        view.onPlayersLoaded(convertModels(models));
    }

    public void loadClubs() {
        List<FilterClubModel> clubs = DataRepository.getClubs();
        view.onPlayersLoaded(convertModels(clubs));
    }

}
