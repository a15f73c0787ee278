/*
 * Fragment that lists leagues for the filter screen and passes data loading and clicks to a
 * LeagueFilterPresenter. The "is_for_club_selection" argument switches both the search hint and
 * the presenter's mode. The presenter reports the currently selected league ids through showTitle,
 * and the fragment mirrors them onto the adapter's FilterLeagueItem flags. A click sets
 * initialized, which stops later selection updates from scrolling the list.
 */
package filter.league;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import app.items2.FilterLeagueItem;
import app.list.ItemClickListener;
import app.util.PlayerViewHelper;
import presenter.BasePresenter;

public class LeagueFilterFragment extends FilterChooserBaseFragment {

    private LeagueFilterPresenter presenter = new LeagueFilterPresenter();

    /**
     * False when the fragment has no arguments or the flag is absent.
     */
    private boolean isForClubSelection() {
        return getArguments() != null && getArguments().getBoolean("is_for_club_selection", false);
    }

    @Override
    public void showTitle(String selectedClubs) {
        // Without an adapter there are no rows whose selection could be updated.
        if (this.adapter == null) return;
        // The ids arrive as one comma-separated string, e.g. "3,7" becomes {"3","7"}. A null
        // string becomes an empty array, which deselects every league.
        String[] selectedIds = selectedClubs != null ? selectedClubs.split(",") : new String[]{};
        boolean centered = false;
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            if (this.adapter.getItem(i) instanceof FilterLeagueItem) {
                FilterLeagueItem leagueItem = (FilterLeagueItem) this.adapter.getItem(i);
                // Items without a league id are left untouched.
                if (leagueItem.getModel().getLeagueId() == null) continue;
                boolean wasSelected = leagueItem.isSelected();
                if (PlayerViewHelper.containsString(selectedIds, leagueItem.getModel().getLeagueId())) {
                    leagueItem.setSelected(true);
                    // Scrolls only to the first matching row, and only until the user has clicked
                    // an item.
                    if (!this.initialized && !centered) {
                        centered = true;
                        scrollToPositionIfHidden(i);
                    }
                } else if (leagueItem.isSelected()) {
                    leagueItem.setSelected(false);
                }
                // Only rows whose flag actually changed are rebound.
                if (leagueItem.isSelected() != wasSelected) {
                    this.adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before the base class setup runs, so the presenter already knows its mode when that
        // setup uses it.
        presenter.setForClubSelection(isForClubSelection());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected String getSearchHint() {
        return App.getStringById(isForClubSelection() ? R.string.filter_item_search_for_league_for_club : R.string.filter_item_search_for_league);
    }

    @Override
    public String getTitle() {
        return App.getStringById(R.string.filter_item_leagues);
    }

    @Override
    protected String getBackButtonText() {
        return App.getStringById(R.string.filter_filters);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected ItemClickListener createItemSource() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(Object o) {
                // Marked before forwarding, so the showTitle call triggered by this selection no
                // longer scrolls.
                initialized = true;
                presenter.onItemSelected(o);
            }
        };
    }
}
