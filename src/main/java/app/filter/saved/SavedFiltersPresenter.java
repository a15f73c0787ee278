/*
 * Presents the repository's recent filter groups and deletes them on confirmation. The constructor
 * fills repository and dialogs through the app component. loadFilters turns each group into a
 * FavoriteFilterItem, keeping repository order, so a list position equals the repository index.
 * confirmDelete shows a yes/no dialog and, on confirmation, removes the entry at that index and
 * tells the view. attachView must run before loadFilters.
 */
package app.filter.saved;

import app.prefs.AppRepository;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.items2.FavoriteFilterItem;

import app.filter2.FilterGroup;

import dialogs.DialogManager;

import base.BasePresenter;

public class SavedFiltersPresenter extends BasePresenter {
    private SavedFiltersView view;

    public SavedFiltersPresenter() {
        // Injection fills the repository and dialogs fields, which loadFilters and confirmDelete
        // use.
        App.getAppComponent().inject(this);
    }

    private List<FavoriteFilterItem> convertFilters(List<FilterGroup> filters) {
        List<FavoriteFilterItem> items = new ArrayList<>();
        if(filters == null)
            return items;
        // Items are built in list order, so the position later passed to removeRecentAt points at
        // the same group.
        for (int i = 0; i < filters.size(); i++) {
            items.add(new FavoriteFilterItem(filters.get(i)));
        }
        return items;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    /**
     * The position is captured when the request is made. The entry at that index is removed only
     * when the dialog reports onConfirm; the other callbacks change nothing.
     */
    public void confirmDelete(final int position) {
        String message = App.getStringById(R.string.filters_delete_confirmation);
        String yes = App.getStringById(R.string.word_yes);
        String no = App.getStringById(R.string.word_no);

        dialogs.showMessageDialogWithCallback(message, yes, no, null,
            new DialogManager.MessageCallback() {
                @Override
                public void onNegative() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    repository.removeRecentAt(position);
                    view.onFilterDeleted(position);
                }

                @Override
                public void onNeutral() {

                }
            });
    }

    /**
     * Package-private so that injection and SavedFiltersBinder can assign it.
     */
    @Inject
    AppRepository repository;

    @Inject
    DialogManager dialogs;

    public void loadFilters() {
        List<FilterGroup> entries = repository.getRecentEntries();
        view.showFilters(convertFilters(entries));
    }

    public void attachView(SavedFiltersView view) {
        this.view = view;
    }

}
