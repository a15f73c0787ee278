/*
 * Holds the teams fetched through Retrofit and turns filtered, sorted or name-searched subsets of
 * them into list rows for a TeamsListView. loadTeams replaces the shared teams field from one of
 * two endpoints. applyFilters, sortBy, showAll and searchByName all read that field, so before a
 * load has delivered they show an empty list. Each path that shows teams ends in toRows, which
 * builds the row items, inserts an ad row for non-premium accounts and fills in missing ranks.
 * attachView must run before any rendering call, because the view is used unguarded everywhere
 * except hideLoading; detach clears it again.
 */
package app.search;

import com.fcm.R;
import com.syrovik.app.App;

import app.comparators.AvgAgeComparator;
import app.comparators.AttackComparator;
import app.comparators.BudgetComparator;
import app.comparators.DefaultOrderComparator;
import app.comparators.DefenseComparator;
import app.comparators.FoundationYearComparator;
import app.comparators.IntlPrestigeComparator;
import app.comparators.MidfieldComparator;
import app.comparators.NameComparator;
import app.comparators.OvrComparator;
import app.comparators.ProfitabilityComparator;
import app.comparators.StadiumCapacityComparator;
import app.comparators.WorthComparator;
import app.comparators.YouthDevelopmentComparator;

import account.AccountManager;
import base.BasePresenter;
import app.bus.EventReceiver;
import events.AdRequestEvent;
import events.UpdateEvent;
import app.fifa.AppInit;
import app.items2.AdsItem;
import app.items2.TableTeamItem;
import app.items2.TeamItem;
import app.list.ListItem;
import app.network.TeamApi;
import app.prefs.AppRepository;
import app.profile.SessionData;
import app.rx.LoadingObserver;
import app.util.PlayerViewHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import teamdata.Team;
import teamdata.Team2;
import teamdata.TeamsResponse;

public class TeamsListPresenter extends BasePresenter implements EventReceiver {

    /**
     * Null before attachView and after detach, so rendering calls are only valid in between.
     */
    private TeamsListView view;
    /**
     * Starts empty and is replaced as a whole by each successful load. sortBy reorders this list
     * in place, and toRows can write ranks into its elements.
     */
    private List<Team2> teams = new ArrayList<>();
    /**
     * Built in the constructor from the injected Retrofit instance.
     */
    private TeamApi api;

    /**
     * Package-private so that TeamsListPresenterInjector can assign it directly.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    AppRepository settings;

    public TeamsListPresenter() {
        // Injection has to come first: retrofit is a field-injected value and would still be null
        // on the next line otherwise.
        App.getAppComponent().inject(this);
        this.api = retrofit.create(TeamApi.class);
    }

    /**
     * A null filter accepts every team. With a non-null filter, a team whose nationality is null
     * is rejected rather than compared.
     */
    private boolean matchesNationality(Team2 team, String nationality) {
        return nationality == null || (team.getNationality() != null && team.getNationality().equals(nationality));
    }


    /**
     * Compares getRevenue against bounds typed in millions, and both bounds are inclusive: "2.5"
     * and "10" keep revenue from 2,500,000 to 10,000,000. An empty string leaves that side open,
     * and both empty accept every team. Each matcher below uses the same empty, one-sided and
     * two-sided pattern.
     */
    private boolean matchesMillionRangeQ(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            float minInt = PlayerViewHelper.parseFloatSafe(min) * 1_000_000;
            float maxInt = PlayerViewHelper.parseFloatSafe(max) * 1_000_000;
            return team.getRevenue() >= minInt && team.getRevenue() <= maxInt;
        } else if (min.length() != 0) {
            float minInt = PlayerViewHelper.parseFloatSafe(min) * 1_000_000;
            return team.getRevenue() >= minInt;
        } else {
            float maxInt = PlayerViewHelper.parseFloatSafe(max) * 1_000_000;
            return team.getRevenue() <= maxInt;
        }
    }

    /**
     * Same millions scaling as the revenue check, applied to getMarketValue: a max of "40" keeps
     * values up to 40,000,000.
     */
    private boolean matchesMillionRange(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            float minInt = PlayerViewHelper.parseFloatSafe(min) * 1_000_000;
            float maxInt = PlayerViewHelper.parseFloatSafe(max) * 1_000_000;
            return team.getMarketValue() >= minInt && team.getMarketValue() <= maxInt;
        } else if (min.length() != 0) {
            float minInt = PlayerViewHelper.parseFloatSafe(min) * 1_000_000;
            return team.getMarketValue() >= minInt;
        } else {
            float maxInt = PlayerViewHelper.parseFloatSafe(max) * 1_000_000;
            return team.getMarketValue() <= maxInt;
        }
    }

    /**
     * Bounds are in thousands and compared with getSalary: "50" becomes 50,000.
     */
    private boolean matchesScaledRange(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min) * 1000;
            int maxInt = PlayerViewHelper.parseIntSafe(max) * 1000;
            return team.getSalary() >= minInt && team.getSalary() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min) * 1000;
            return team.getSalary() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max) * 1000;
            return team.getSalary() <= maxInt;
        }
    }

    /**
     * Unscaled integer bounds on getHeight; "180" and "" keep heights of 180 and above.
     */
    private boolean matchesThirdRange(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getHeight() >= minInt && team.getHeight() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            return team.getHeight() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getHeight() <= maxInt;
        }
    }

    /**
     * Unscaled integer bounds on getWeight.
     */
    private boolean matchesFourthRange(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getWeight() >= minInt && team.getWeight() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            return team.getWeight() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getWeight() <= maxInt;
        }
    }

    /**
     * Unscaled integer bounds on getPace.
     */
    private boolean matchesFifthRange(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getPace() >= minInt && team.getPace() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            return team.getPace() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getPace() <= maxInt;
        }
    }

    /**
     * Unscaled integer bounds on getPassing.
     */
    private boolean matchesSixthRange(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getPassing() >= minInt && team.getPassing() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            return team.getPassing() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getPassing() <= maxInt;
        }
    }

    /**
     * Unscaled integer bounds on getShooting.
     */
    private boolean matchesSeventhRange(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getShooting() >= minInt && team.getShooting() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            return team.getShooting() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getShooting() <= maxInt;
        }
    }

    /**
     * Unscaled integer bounds on getFans.
     */
    private boolean matchesEighthRange(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getFans() >= minInt && team.getFans() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            return team.getFans() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getFans() <= maxInt;
        }
    }

    /**
     * Unscaled integer bounds on getAge; "" and "25" keep teams with age 25 or less.
     */
    private boolean matchesSecondRange(Team2 team, String min, String max) {
        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getAge() >= minInt && team.getAge() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            return team.getAge() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getAge() <= maxInt;
        }
    }

    /**
     * Unscaled integer bounds on getPotential.
     */
    private boolean matchesPotentialRange(Team2 team, String min, String max) {

        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getPotential() >= minInt && team.getPotential() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            return team.getPotential() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getPotential() <= maxInt;
        }
    }

    /**
     * Unscaled integer bounds on getRating.
     */
    private boolean matchesRatingRange(Team2 team, String min, String max) {
        if (min.length() == 0 && max.length() == 0) {
            return true;
        }

        if (min.length() != 0 && max.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getRating() >= minInt && team.getRating() <= maxInt;
        } else if (min.length() != 0) {
            int minInt = PlayerViewHelper.parseIntSafe(min);
            return team.getRating() >= minInt;
        } else {
            int maxInt = PlayerViewHelper.parseIntSafe(max);
            return team.getRating() <= maxInt;
        }
    }

    /**
     * A null league does nothing, and no request is made. Both branches store the result in teams
     * before rendering, so later filters, sorts and searches run on whichever source was loaded
     * last.
     */
    public void loadTeams(boolean isHalf, String league, String playerId) {
        if (league == null) {
            return;
        }

        if (playerId == null) {
            // With no player id, the league's team table endpoint returns the list of teams
            // directly.
            Observable<List<Team2>> source = api.getTeamTable(AppInit.getTeamsUrl(league));
            // The request runs on the io scheduler and is delivered on the main thread, so onNext
            // may touch the view. Adding it to disposables ties its lifetime to the presenter.
            disposables.add(source.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new LoadingObserver<List<Team2>>(true, true) {
                        @Override
                        public void onNext(List<Team2> value) {
                            teams = value;
                            view.showTeams(toRows(teams, isHalf), true);
                        }
                    }));
        } else {
            // With a player id, the response is wrapped and has to be unpacked by extractTeams.
            Observable<TeamsResponse> source = api.getPlayerTeam(AppInit.getTeamsByLeagueUrl(league), playerId);
            disposables.add(source.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new LoadingObserver<TeamsResponse>(true, true) {
                        @Override
                        public void onNext(TeamsResponse value) {
                            teams = extractTeams(value);
                            view.showTeams(toRows(teams, isHalf), true);
                        }
                    }));
        }
    }

    /**
     * Also passes this presenter to register, so that its onEvent receives the events handled
     * below.
     */
    public void attachView(TeamsListView view) {
        this.view = view;
        register(this);
    }

    /**
     * Suggestions are shown only when a cached session exists and has at least one tag. Otherwise
     * the view is left as it is.
     */
    public void showCachedPage() {
        SessionData session = settings.getCache();
        if (session != null && session.getTags() != null && session.getTags().size() != 0) {
            view.showSuggestions(session.getTags(), session.getSessionId());
        }
    }

    /**
     * The two checks are independent, so an event that matches both types would trigger both
     * actions.
     */
    @Override
    public void onEvent(Object event) {
        if (event instanceof AdRequestEvent) {
            // Tab index 3 is selected when an ad request arrives.
            view.selectTab(3);
        }

        if (event instanceof UpdateEvent) {
            showCachedPage();
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Each min/max pair maps to one team field: prot/prom to revenue, lineup4p/line4a to market
     * value, staff2p/staff2 to height, staff3p/staff3 to salary, staff4p/staff4 to passing,
     * posp/pos to age, bena/bens to potential, passp/pass to rating, offp/off to pace, defp/def to
     * weight, line4pp/line4 to fans, and playerCountp/playerCount to shooting.
     */
    public void applyFilters(
            String nationality,
            String prot, String prom, String lineup4p, String line4a,
            String staff2p, String staff2, String staff3p, String staff3,
            String staff4p, String staff4, String posp, String pos,
            String bena, String bens, String passp, String pass,
            String offp, String off, String defp, String def,
            String line4pp, String line4,
            String playerCountp, String playerCount,
            String sortOpt, boolean isAZ, boolean isHalf) {

        // Matches go into a new list, so filtering never removes anything from teams and a later
        // showAll still shows everything.
        List<Team2> list = new ArrayList<>();
        for (Team2 t : teams) {
            // The checks are chained with &&, so evaluation stops at the first check a team fails.
            if (
                    matchesNationality(t, nationality) &&
                            matchesMillionRangeQ(t, prot, prom) &&
                            matchesMillionRange(t, lineup4p, line4a) &&
                            matchesThirdRange(t, staff2p, staff2) &&
                            matchesScaledRange(t, staff3p, staff3) &&
                            matchesSixthRange(t, staff4p, staff4) &&
                            matchesSecondRange(t, posp, pos) &&
                            matchesPotentialRange(t, bena, bens) &&
                            matchesRatingRange(t, passp, pass) &&
                            matchesFifthRange(t, offp, off) &&
                            matchesFourthRange(t, defp, def) &&
                            matchesEighthRange(t, line4pp, line4) &&
                            matchesSeventhRange(t, playerCountp, playerCount)

            ) {
                list.add(t);
            }
        }
        // Sorting also renders the result, so applyFilters needs no separate showTeams call.
        sortTeams(list, sortOpt, isAZ, isHalf);
    }

    /**
     * sortOpt is matched against localized string resources, so the caller must pass the same
     * label text that those resources produce. A label that matches no branch leaves the list in
     * its current order, but it is still rendered.
     */
    public void sortTeams(List<Team2> list, String sortOpt, boolean isAZ, boolean isHalf) {

        // sort
        if (sortOpt.equals(App.getStringById(R.string.teams_default))) {
            // The default comparator is always built with false, so the default order does not
            // depend on isAZ.
            Collections.sort(list, new DefaultOrderComparator(false));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_name))) {
            Collections.sort(list, new NameComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_worth))) {
            Collections.sort(list, new WorthComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_budget))) {
            Collections.sort(list, new BudgetComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_foundation_year))) {
            Collections.sort(list, new FoundationYearComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_stadium_capacity))) {
            Collections.sort(list, new StadiumCapacityComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_stadium_capacity))) {
            Collections.sort(list, new StadiumCapacityComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_ovr))) {
            Collections.sort(list, new OvrComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_attack))) {
            Collections.sort(list, new AttackComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_midfield))) {
            Collections.sort(list, new MidfieldComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_defense))) {
            Collections.sort(list, new DefenseComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_youth_development))) {
            Collections.sort(list, new YouthDevelopmentComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_profitability))) {
            Collections.sort(list, new ProfitabilityComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_intl_prestige))) {
            Collections.sort(list, new IntlPrestigeComparator(isAZ));
        } else if (sortOpt.equals(App.getStringById(R.string.teams_avg_age))) {
            Collections.sort(list, new AvgAgeComparator(isAZ));
        }

        // The list is sorted in place before it is rendered. When the list is teams itself, as it
        // is from sortBy, the new order persists.
        view.showTeams(toRows(list, isHalf), true);
    }

    /**
     * Sorting teams directly means a later showAll, applyFilters or searchByName starts from this
     * order.
     */
    public void sortBy(String sortOpt, boolean isAZ, boolean isHalf) {
        sortTeams(teams, sortOpt, isAZ, isHalf);
    }

    /**
     * Renders every loaded team in whatever order teams currently holds.
     */
    public void showAll(boolean isHalf) {
        view.showTeams(toRows(teams, isHalf), true);
    }

    /**
     * Matching is a case-insensitive substring test, and teams with a null name are skipped. An
     * empty searchText matches every named team. isAll picks the row type in the same way isHalf
     * does elsewhere.
     */
    public void searchByName(String searchText, boolean isAll) {

        ArrayList<Team2> list = new ArrayList<>();

        for (Team2 team : teams) {
            if (team.getName() != null && team.getName().toLowerCase().contains(searchText.toLowerCase())) {
                list.add(team);
            }
        }

        view.showTeams(toRows(list, isAll), true);
    }

    /**
     * A null list yields no rows. An empty list yields no rows either, because the ad is only
     * added when a fourth team exists.
     */
    private List<ListItem> toRows(List<Team2> list, boolean isHalf) {

        List<ListItem> lItems = new ArrayList<>();

        if (list == null) {
            return lItems;
        }

        // Example for a non-premium account and five teams: team0, team1, team2, ad, team3, team4,
        // which makes six rows.
        for (int i = 0; i < list.size(); i++) {
            // Non-premium users see an ad in the fourth row, before the fourth team
            if (i == 3 && !AccountManager.getInstance().isPremium()) {
                lItems.add(new AdsItem(true));
            }
            // Missing ranks get the zero-based position in this list and are written back onto the
            // team object. A team ranked during one rendering keeps that rank after any later sort
            // or filter.
            if (list.get(i).getRank() == null) {
                list.get(i).setRank(i);
            }
            // isHalf chooses table-style rows; otherwise plain team rows are built.
            if (isHalf) {
                lItems.add(new TableTeamItem(list.get(i)));
            } else {
                lItems.add(new TeamItem(list.get(i)));
            }
        }

        return lItems;
    }

    /**
     * This is the only view call with a null check, so it stays harmless when loading ends after
     * detach.
     */
    @Override
    public void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * A null response, null data or null team list gives an empty list instead of failing. Each
     * wrapper contributes its inner Team2.
     */
    private List<Team2> extractTeams(TeamsResponse response) {
        List<Team2> teams = new ArrayList<>();

        if (response == null || response.getData() == null || response.getData().getTeams() == null) {
            return teams;
        }

        for (Team t : response.getData().getTeams()) {
            teams.add(t.getTeam());
        }

        return teams;
    }

    @Override
    public void detach() {
        // The base class is detached before the view reference is dropped.
        super.detach();
        view = null;
    }
}
