/*
 * Shows the exclude filter row: chip containers for nations, leagues and clubs, each with an add
 * button that opens a picker dialog, and chips that can be removed. Every add and remove goes to
 * an ExcludeFilterPresenter. On bind, that presenter is attached to the delegate of the row's
 * ProxyPresenter and is given this holder. setNations, setLeagues and setClubs each redraw one
 * container from a list of items. The exclude button hands off to the presenter's publishAll.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.exclude;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.FlowLayout;
import dialogs.DialogManager;
import dialogs.ItemSelectionListener;
import app.filter.exclude.ExcludeFilterPresenter;
import app.filter.exclude.ExcludeItemLayout;
import app.filter2.FilterItem;
import app.listener.ProxyPresenter;
import com.syrovik.app.model.FilterClubModel;
import com.syrovik.app.model.FilterLeagueModel;
import com.syrovik.app.model.FilterNationModel;
import com.syrovik.app.mvp.search_and_filters.filter.AddedFilterView;
import app.util.PlayerViewHelper;

import java.util.List;

import javax.inject.Inject;

import app.list.ItemClickListener;

import listeners.FilterRemoveListener;

public class FilterExcludeItemViewHolder extends BaseViewHolder<ExcludeItemLayout> {

    private ProxyPresenter listener;

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    @BindView(R.id.nations_container)
    FlowLayout layoutNations;

    @BindView(R.id.leagues_container)
    FlowLayout layoutLeagues;

    @BindView(R.id.clubs_container)
    FlowLayout layoutClubs;

    /**
     * Filled by App.getAppComponent().inject(this) in the constructor, or through
     * FilterExcludeItemHolderSetter; all three add buttons call it.
     */
    @Inject DialogManager pickerLauncher;

    private ExcludeFilterPresenter presenter = new ExcludeFilterPresenter();

    public FilterExcludeItemViewHolder(View itemView) {
        super(itemView);

        App.getAppComponent().inject(this);

        // The presenter receives this holder here and again on every bind.
        presenter.setViewHolder(this);
    }

    /**
     * An empty list fixes the container height at the filter_exclude_icon_size dimension converted
     * to dp; a non-empty list lets it wrap its chips.
     */
    private void renderChips(ViewGroup layout, FilterRemoveListener listener, List<FilterItem> dataSource) {
        if (dataSource.size() > 0) {
            PlayerViewHelper.setHeightWrap(layout);
        } else {
            PlayerViewHelper.setHeightDp(layout, App.dimenToDp(R.dimen.filter_exclude_icon_size));
        }

        // Old chips are removed first, so each call redraws the container from dataSource alone;
        // each chip keeps its FilterItem as tag and reports removal to the given listener.
        layout.removeAllViews();
        for (FilterItem item: dataSource) {
            AddedFilterView addedFilterView = new AddedFilterView(layout.getContext(), 662);
            addedFilterView.setTag(item);
            addedFilterView.bind(item.getLabel(), listener);
            layout.addView(addedFilterView);
        }
    }

    /**
     * Each of the three removal listeners sends a chip's removal to the presenter method for its
     * own category.
     */
    FilterRemoveListener nationListener = new FilterRemoveListener() {
        @Override
        public void onRemove(FilterItem item) {
            presenter.removeNation(item);
        }
    };

    FilterRemoveListener leagueListener = new FilterRemoveListener() {
        @Override
        public void onRemove(FilterItem item) {
            presenter.removeLeague(item);
        }
    };

    FilterRemoveListener clubListener = new FilterRemoveListener() {
        @Override
        public void onRemove(FilterItem item) {
            presenter.removeClub(item);
        }
    };

    @Override
    public void bind(ExcludeItemLayout data, int position, ItemClickListener listener) {
        super.bind(data, position, listener);

        // A listener that is not a ProxyPresenter leaves the earlier listener and presenter
        // attachment unchanged.
        if (listener instanceof ProxyPresenter) {
            this.listener = (ProxyPresenter) listener;
            presenter.attach(this.listener.getDelegate());
        }

        presenter.setViewHolder(this);
        presenter.bindData();
    }

    /**
     * Returns null until a bind has received a ProxyPresenter.
     */
    public ProxyPresenter getListener() {
        return listener;
    }

    public void setClubs(List<FilterItem> items) {
        renderChips(layoutClubs, clubListener, items);
    }

    public void setLeagues(List<FilterItem> items) {
        renderChips(layoutLeagues, leagueListener, items);
    }

    public void setNations(List<FilterItem> items) {
        renderChips(layoutNations, nationListener, items);
    }

    @OnClick(R.id.image_add_clubs)
    public void onAddClub() {
        // A selection of any type other than FilterClubModel is ignored; a club is added by its id
        // and name.
        pickerLauncher.showClubDialog(new ItemSelectionListener() {
            @Override
            public void onSelected(Object selection) {
                if (selection instanceof FilterClubModel) {
                    FilterClubModel team = (FilterClubModel) selection;
                    presenter.addClub(team.getTeamId(), team.getTeamName());
                }
            }
        });
    }

    @OnClick(R.id.image_add_leagues)
    public void onAddLeague() {
        // As with clubs, only a FilterLeagueModel selection adds a league.
        pickerLauncher.showLeagueDialog(new ItemSelectionListener() {
            @Override
            public void onSelected(Object selection) {
                if (selection instanceof FilterLeagueModel) {
                    FilterLeagueModel league = (FilterLeagueModel) selection;
                    presenter.addLeague(league.getLeagueId(), league.getLeagueName());
                }
            }
        });
    }

    @OnClick(R.id.image_add_nation)
    public void onAddNation() {
        // As with clubs, only a FilterNationModel selection adds a nation.
        pickerLauncher.showNationDialog(new ItemSelectionListener() {
            @Override
            public void onSelected(Object selection) {
                if (selection instanceof FilterNationModel) {
                    FilterNationModel nation = (FilterNationModel) selection;
                    presenter.addNation(nation.getCountryId(), nation.getCountryName());
                }
            }
        });
    }

    /**
     * Runs when the exclude button is tapped and leaves all the work to presenter.publishAll.
     */
    @OnClick(R.id.button_exclude)
    public void onExclude() {
        presenter.publishAll();
    }
}
