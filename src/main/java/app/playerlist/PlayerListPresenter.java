/*
 * Loads a page of players from the network, turns it into list rows and hands them to an attached
 * PlayerListView. loadPlayers builds query parameters from the global activity's filters and
 * fetches on an IO thread. On the main thread the response passes through sortPlayers (comparator
 * chosen by the group filter), groupPlayers (header rows between runs of equal values) and
 * toListItems (header, player and ad rows). attachView must come before loadPlayers or
 * applyFilterState, since both call the view directly. onEvent re-applies the cached filter state
 * or switches the view's page.
 */
package app.playerlist;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.prefs.AppRepository;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import handler.EventHandler;

import sorting.AgeComparator;
import sorting.BaseViewHolder;
import sorting.LeagueComparator;
import sorting.NationComparator;
import sorting.RatingComparator;
import sorting.SkillsComparator;
import sorting.TeamComparator;
import sorting.WfComparator;

import events.AdRequestEvent;
import events.NewFiltersEvent;

import app.filter2.FilterItem;
import app.filter2.GroupNameFilter;
import app.filter2.StatColumnsFilter;

import app.items2.AdsItem;
import app.items2.PlayersGroupItem;
import app.items2.PlayersItem;

import app.list.ListItem;

import app.network.PlayerApi;

import app.player2.Player;
import app.player2.PlayerResponse;

import app.profile.SessionData;

import app.rx.LoadingObserver;

import app.util.PlayerViewHelper;

import app.fifa.AppInit;

import account.AccountManager;

import retrofit2.Retrofit;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerListPresenter extends BasePresenter implements EventHandler {

    private PlayerListView view;
    /**
     * Last page requested by loadPlayers; toListItems inserts an ad row only when it is 1.
     */
    private int page = 1;
    private PlayerApi playerApi;

    /**
     * Package-private so PresenterBinder can assign it; it must be set before the constructor
     * creates playerApi from it.
     */
    Retrofit retrofit;

    /**
     * Source of the cached SessionData read by applyFilterState; assigned through PresenterBinder.
     */
    AppRepository filterState;

    /**
     * Injection has to run first: playerApi is created from the injected retrofit, which is null
     * until then.
     */
    public PlayerListPresenter() {
        App.getAppComponent().inject(this);
        this.playerApi = retrofit.create(PlayerApi.class);
    }

    // Inserts a header item before each run of players sharing the grouped value
    private List<Player> groupPlayers(List<Player> players, String sortOption) {
        // Input must already be sorted by the grouped value, or a value split across two runs gets
        // two headers. Example with rating grouping: ratings 90, 90, 88 give header 90, two
        // players, header 88, one player.
        if (sortOption == null) return players;
        if (players == null || players.size() == 0) return players;

        List<Player> newList = new ArrayList<>();
        Player header;

        // Headers are bare Player objects with only a label set; toListItems recognises them by
        // that label.
        if (sortOption.equals(App.getStringById(R.string.filter_group_rating))) {
            int rating = players.get(0).getOverallRating();
            header = new Player();
            header.setLabel(String.format(App.getStringById(R.string.player_group_rating), rating));
            newList.add(header);
            for (Player player : players) {
                if (player.getOverallRating() != rating) {
                    rating = player.getOverallRating();
                    header = new Player();
                    header.setLabel(String.format(App.getStringById(R.string.player_group_rating), rating));
                    newList.add(header);
                }
                newList.add(player);
            }
        }

        // A separate if rather than else-if, so after the rating branch the chain below is still
        // tested; no later option can match as well, so only one branch fills newList.
        if (sortOption.equals(App.getStringById(R.string.filter_group_position))) {
            // Runs are compared by the name PlayerViewHelper gives each sortIndex, so indexes that
            // map to the same name share one header.
            String position = PlayerViewHelper.positionName(players.get(0).getSortIndex());
            header = new Player();
            header.setLabel(String.format(App.getStringById(R.string.player_group_position), position));
            newList.add(header);
            for (Player player : players) {
                if (!PlayerViewHelper.positionName(player.getSortIndex()).equals(position)) {
                    position = PlayerViewHelper.positionName(player.getSortIndex());
                    header = new Player();
                    header.setLabel(String.format(App.getStringById(R.string.player_group_position), position));
                    newList.add(header);
                }
                newList.add(player);
            }
        }

        else if (sortOption.equals(App.getStringById(R.string.filter_group_age))) {
            int age = players.get(0).getAge();
            header = new Player();
            header.setLabel(String.format(App.getStringById(R.string.player_group_age), age));
            newList.add(header);
            for (Player player : players) {
                if (player.getAge() != age) {
                    age = player.getAge();
                    header = new Player();
                    header.setLabel(String.format(App.getStringById(R.string.player_group_age), age));
                    newList.add(header);
                }
                newList.add(player);
            }
        }

        else if (sortOption.equals(App.getStringById(R.string.filter_group_team))) {
            String teamName = players.get(0).getTeamName();
            header = new Player();
            header.setLabel(String.format(App.getStringById(R.string.player_group_team), teamName));
            newList.add(header);
            for (Player player : players) {
                if (!player.getTeamName().equals(teamName)) {
                    teamName = player.getTeamName();
                    header = new Player();
                    header.setLabel(String.format(App.getStringById(R.string.player_group_team), teamName));
                    newList.add(header);
                }
                newList.add(player);
            }
        }
        else if (sortOption.equals(App.getStringById(R.string.filter_group_nation))) {
            String nation = players.get(0).getNationName();
            header = new Player();
            header.setLabel(String.format(App.getStringById(R.string.player_group_nation), nation));
            newList.add(header);
            for (Player player : players) {
                if (!player.getNationName().equals(nation)) {
                    nation = player.getNationName();
                    header = new Player();
                    header.setLabel(String.format(App.getStringById(R.string.player_group_nation), nation));
                    newList.add(header);
                }
                newList.add(player);
            }
        }
        else if (sortOption.equals(App.getStringById(R.string.filter_group_league))) {
            String league = players.get(0).getLeagueName();
            header = new Player();
            header.setLabel(String.format(App.getStringById(R.string.player_group_league), league));
            newList.add(header);
            for (Player player : players) {
                if (!player.getLeagueName().equals(league)) {
                    league = player.getLeagueName();
                    header = new Player();
                    header.setLabel(String.format(App.getStringById(R.string.player_group_league), league));
                    newList.add(header);
                }
                newList.add(player);
            }
        }
        else if (newList.isEmpty()) {
            return players;
        }

        return newList;
    }

    // Adds a copy of each player for every further preferred position
    private List<Player> expandMultiPosition(List<Player> players) {
        // Mutates and returns the same list. Each original gets preferred position 1 as its
        // sortIndex, and clones for positions 2 and 3 are appended, so one player can appear up to
        // three times; negative positions are skipped. Example: positions 4, 9, -1 give the
        // original sortIndex 4 plus one clone with sortIndex 9.
        if (players == null || players.size() == 0) return players;

        List<Player> playersCopy = new ArrayList<>();
        for (Player player : players) {
            if (player.getPreferredPosition1() >= 0) player.setSortIndex(player.getPreferredPosition1());
            if (player.getPreferredPosition2() >= 0) {
                try {
                    // A failed clone is dropped without notice, so that position simply gets no
                    // extra row.
                    Player playerCopy = (Player) player.clone();
                    playerCopy.setSortIndex(player.getPreferredPosition2());
                    playersCopy.add(playerCopy);
                } catch (CloneNotSupportedException ignore) {

                }
            }
            if (player.getPreferredPosition3() >= 0) {
                try {
                    Player playerCopy = (Player) player.clone();
                    playerCopy.setSortIndex(player.getPreferredPosition3());
                    playersCopy.add(playerCopy);
                } catch (CloneNotSupportedException ignore) { }
            }
        }
        // Copies are gathered separately and added after the loop, because adding to players while
        // iterating it would throw ConcurrentModificationException.
        players.addAll(playersCopy);

        return players;
    }

    /**
     * Name of the first GroupNameFilter among the global filters; null when there is no activity
     * instance or no such filter, which turns off sorting and grouping.
     */
    private String getSortOption() {
        if (GlobalActivity.getInstance() == null) return null;

        for ( FilterItem item : GlobalActivity.getInstance().getFilters() ) {
            if (item instanceof GroupNameFilter) {
                return ((GroupNameFilter)item).getName();
            }
        }
        return null;
    }

    /**
     * Column keys of the first StatColumnsFilter, or null; toListItems stores them as tags on
     * every entry.
     */
    private List<String> getFilterValues() {
        if (GlobalActivity.getInstance() == null) return null;
        for ( FilterItem item : GlobalActivity.getInstance().getFilters() ) {
            if (item instanceof StatColumnsFilter) {
                return ((StatColumnsFilter)item).getColumnKeys();
            }
        }
        return null;
    }

    private List<Player> sortPlayers(List<Player> players) {
        // Sorts in place with the comparator for the chosen option, then adds headers; with no
        // option or a null list the input is returned untouched.
        String sortOption = getSortOption();

        if (sortOption == null) return players;
        if (players == null) return players;

        // Same if/else-if layout as groupPlayers: rating is a standalone if, and nothing in the
        // chain after it can also match.
        if (sortOption.equals(App.getStringById(R.string.filter_group_rating))) {
            Collections.sort(players, new RatingComparator());
        }
        if (sortOption.equals(App.getStringById(R.string.filter_group_position))) {
            // Multi-position players are expanded before sorting, so each copy can land under its
            // own position's header.
            players = expandMultiPosition(players);
            Collections.sort(players, new BaseViewHolder());
        }
        else if (sortOption.equals(App.getStringById(R.string.filter_group_age))) {
            Collections.sort(players, new AgeComparator());
        }
        else if (sortOption.equals(App.getStringById(R.string.filter_group_team))) {
            Collections.sort(players, new TeamComparator());
        }
        else if (sortOption.equals(App.getStringById(R.string.filter_group_nation))) {
           Collections.sort(players, new NationComparator());
        }

        else if (sortOption.equals(App.getStringById(R.string.filter_group_league))) {
            Collections.sort(players, new LeagueComparator());
        }
        else if (sortOption.equals(App.getStringById(R.string.filter_group_skills))) {
            Collections.sort(players, new SkillsComparator());
        }

        else if (sortOption.equals(App.getStringById(R.string.filter_group_wf))) {
            Collections.sort(players, new WfComparator());
        }

        return groupPlayers(players, sortOption);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof AdRequestEvent) {
            view.showPage(3);
        } else if (event instanceof NewFiltersEvent) {
            applyFilterState();
            // New filters, order or currency: the list starts again from page 1.
            view.showContent();
        }
    }

    /**
     * Afterwards onLoadingStarted and onLoadingFinished see a null view and skip their updates.
     */
    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    /**
     * Each filter with a non-null type and value becomes one entry keyed by its type. For tracked
     * kinds the entry is the value PlayerViewHelper joins over all filters of that class, so
     * several filters of one kind collapse into one parameter; for other kinds a later filter of
     * the same type overwrites an earlier one. With no activity or no filters the map comes back
     * empty, without the order key.
     */
    public Map<String, String> buildQueryParams() {
        Map<String, String> queryMap = new HashMap<>();
        if (GlobalActivity.getInstance() == null) return queryMap;

        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters == null || filters.size() == 0) return queryMap;

        for (FilterItem filter : filters) {
            if (filter.getType() == null || filter.getValue() == null) continue;
            if (PlayerViewHelper.isTrackedItem(filter)) {
                queryMap.put(filter.getType(), PlayerViewHelper.joinValuesOfType(filters, filter.getClass()));
            } else {
                queryMap.put(filter.getType(), filter.getValue());
            }
        }

        // Written last, so it replaces any filter whose type is also "order".
        queryMap.put("order", GlobalActivity.getInstance().isSortDescending() ? "desc" : "asc");

        return queryMap;
    }

    public void attachView(PlayerListView view) {
        this.view = view;
        register(this);
    }

    public void loadPlayers(final int page, final String userRole, String listName) {
        // Stored first because toListItems, run later in onNext, reads it to decide on the ad row.
        this.page = page;

        // Only later pages show the refresh indicator; onNext and onError both clear it.
        if (page != 1) view.setRefreshing(true);

        Map<String, String> queryParams = buildQueryParams();
        // A non-null query from the view selects the filtered endpoint and is sent alongside
        // listName; null uses the plain page endpoint. Both take their URL from the user role.
        String listNameTrimmed = view.getFilterQuery();

        // The subscription goes to addDisposable; the request runs on the IO scheduler and results
        // arrive on the Android main thread, where the view can be updated.
        addDisposable(
            (listNameTrimmed != null
                ? playerApi.getFilteredPlayers(AppInit.getPlayerFiltersUrl(userRole), page, listName, listNameTrimmed, queryParams)
                : playerApi.getPlayersPage(AppInit.getPlayerFiltersUrl(userRole), page, listName, queryParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<PlayerResponse>(true, page == 1) {
                    @Override
                    public void onNext(PlayerResponse response) {
                        view.setRefreshing(false);
                        // A response without data leaves the list as it was and only resets the
                        // indicator. userRole goes to toListItems, which stores it as each
                        // player's note.
                        if (response.getData() != null) {
                            view.showPlayers(toListItems(sortPlayers(response.getData().getPlayers()), userRole));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; the refresh indicator
                        // still has to be cleared here.
                        super.onError(e);
                        view.setRefreshing(false);
                    }
                })
        );
    }

    public void applyFilterState() {
        // Does nothing when the repository has no cached session; otherwise the view gets its tags
        // and its grouped cache, both tagged with the same session id.
        SessionData sessionData = filterState.getCache();

        if (sessionData == null) return;

        view.showFilters(sessionData.getTags(), sessionData.getSessionId());
        view.showGroups(sessionData.getCache(), sessionData.getSessionId());
    }

    protected List<ListItem> toListItems(List<Player> items, String listName) {
        // Rows keep the input order. Every entry, headers included, gets listName as its note and
        // the stat column keys as tags, which changes the Player objects themselves.
        List<ListItem> listItems = new ArrayList<>();
        if (items == null) return listItems;

        List<String> filters1 = getFilterValues();
        for (int i = 0; i < items.size(); i++) {
            // Ad slot after the third player of the first page
            if (page == 1 && i == 3 && !AccountManager.getInstance().isPremium()) {
                listItems.add(new AdsItem(true));
            }
            items.get(i).setNote(listName);
            items.get(i).setTags(filters1);

            // Players carrying a label are group headers
            if (items.get(i).getLabel() != null) {
                listItems.add(new PlayersGroupItem(items.get(i).getLabel()));
            } else {
                listItems.add(new PlayersItem(items.get(i)));
            }
        }

        return listItems;
    }

    @Override
    public void onLoadingStarted() {
        // The null check covers detachView clearing the view while a request is still running.
        if (view != null) view.showProgress();
    }

    @Override
    public void onLoadingFinished() {
        // Same guard as onLoadingStarted, since loading can finish after detachView.
        if (view != null) view.showContent();
    }
}
