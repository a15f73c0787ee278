/*
 * Fragment for one league's clubs: it passes the league id from its arguments to its presenter and
 * forwards each tap to presenter.onItemSelected. The presenter reports the chosen clubs back
 * through showTitle as one comma-separated id string. showTitle splits that string and sets each
 * club row's selected flag, redrawing only the rows whose flag changed. The title, search hint and
 * back button text come from string resources.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.club;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import app.items2.FilterClubItem;
import app.list.ItemClickListener;
import app.util.PlayerViewHelper;
import presenter.BasePresenter;

/**
 * Chooser of the clubs of one league, opened from the league step of the club filter. A tap adds
 * the club to the filters or takes it off again; the chosen clubs are marked.
 */
public class FilterChooserClubFragment extends FilterChooserBaseFragment {

    /**
     * Argument key under which the caller stores the league id.
     */
    public static final String KEY_LEAGUE_ID = "FilterChooserClubFragment.key.league";

    private final FilterChooserClubPresenter presenter = new FilterChooserClubPresenter();

    private String getLeagueId() {
        // Null when the fragment has no arguments or the key is absent; the presenter then
        // receives a null league id.
        return getArguments() == null ? null : getArguments().getString(KEY_LEAGUE_ID);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before the base call, so the presenter already holds the league id when the base
        // class's onViewCreated runs.
        presenter.setLeagueId(getLeagueId());
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * clubIds is a comma-separated list of the chosen club ids; null marks none.
     */
    @Override
    public void showTitle(String clubIds) {
        // Until the adapter exists there are no rows to mark, so the call is dropped.
        if (adapter == null) return;
        // "7,12" splits into "7" and "12"; a null list gives an empty array, so every row ends up
        // unmarked.
        String[] ids = clubIds != null ? clubIds.split(",") : new String[]{};
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows of any other type are skipped, so they keep their state.
            if (!(adapter.getItem(i) instanceof FilterClubItem)) continue;
            FilterClubItem item = (FilterClubItem) adapter.getItem(i);
            boolean selected = PlayerViewHelper.containsString(ids, item.getModel().getTeamId());
            // Only rows whose flag actually changes are notified, so unchanged rows are not
            // rebound.
            if (item.isSelected() != selected) {
                item.setSelected(selected);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public String getTitle() {
        return App.getStringById(R.string.filter_section_clubs);
    }

    @Override
    protected String getSearchHint() {
        return App.getStringById(R.string.dialog_team_search_hint);
    }

    @Override
    protected String getBackButtonText() {
        return App.getStringById(R.string.filter_item_leagues);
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
                presenter.onItemSelected(item);
            }
        };
    }
}
