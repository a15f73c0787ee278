/*
 * Keeps three editable lists of excluded nations, leagues and clubs for one exclusion row, each
 * capped at three entries. bindData seeds a list from the global activity's filters only while
 * that list is empty. The add and remove methods edit the lists and push them straight to the view
 * holder. publishAll then turns each list back into an exclusion filter and reports it to the view
 * holder's listener, as a change or, for an empty list, a clear. setViewHolder must run before the
 * add, remove and publish methods, since they use the holder without a null check.
 */
package app.filter.exclude;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.FilterClubModel;
import com.syrovik.app.model.FilterLeagueModel;
import com.syrovik.app.model.FilterNationModel;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.exclude.FilterExcludeItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.filter2.FilterItem;
import app.filter2.ExcludedClubsFilter;
import app.filter2.ExcludedLeaguesFilter;
import app.filter2.ExcludedNationsFilter;
import app.filter2.LeagueFilter;
import app.filter2.NationFilter;
import app.filter2.TeamFilter;
import app.ui.base.BaseHolderPresenter;

public class ExcludeFilterPresenter extends BaseHolderPresenter {

    /**
     * Target of every list refresh and source of the listener that publishing reports to.
     */
    private FilterExcludeItemViewHolder viewHolder;
    /**
     * bindData, the add methods and the remove methods all edit these same list instances and hand
     * them to the view holder, so the holder always sees the current entries.
     */
    private ArrayList<FilterItem> nationFilters = new ArrayList<>();
    private ArrayList<FilterItem> leagueFilters = new ArrayList<>();
    private ArrayList<FilterItem> clubFilters = new ArrayList<>();

    /**
     * True only while publishAll runs, so any bindData call made from a listener during publishing
     * returns without reloading the lists.
     */
    private boolean updating = false;

    /**
     * Converts each TeamFilter back to its club model and reports them as one ExcludedClubsFilter.
     * An empty list is reported through onCleared with an empty filter instead of onChanged, and
     * nothing is sent when the holder has no listener.
     */
    private void publishClubs() {
        if (clubFilters.size() == 0) {
            if (viewHolder.getListener() != null) {
                viewHolder.getListener().onCleared(new ExcludedClubsFilter(new ArrayList<FilterClubModel>()));
            }
            return;
        }
        List<FilterClubModel> clubs = new ArrayList<>();
        for (FilterItem filter : clubFilters) {
            TeamFilter city = (TeamFilter) filter;
            clubs.add(city.getClub());
        }
        if (viewHolder.getListener() != null) {
            viewHolder.getListener().onChanged(new ExcludedClubsFilter(clubs));
        }
    }

    /**
     * Same pattern as publishClubs, for leagues.
     */
    private void publishLeagues() {
        if (leagueFilters.size() == 0) {
            if (viewHolder.getListener() != null) {
                viewHolder.getListener().onCleared(new ExcludedLeaguesFilter(new ArrayList<FilterLeagueModel>()));
            }
            return;
        }
        List<FilterLeagueModel> leagues = new ArrayList<>();
        for (FilterItem filter : leagueFilters) {
            LeagueFilter city = (LeagueFilter) filter;
            leagues.add(city.getLeague());
        }
        if (viewHolder.getListener() != null) {
            viewHolder.getListener().onChanged(new ExcludedLeaguesFilter(leagues));
        }
    }

    /**
     * Same pattern as publishClubs, for nations.
     */
    private void publishNations() {
        if (nationFilters.size() == 0) {
            if (viewHolder.getListener() != null) {
                viewHolder.getListener().onCleared(new ExcludedNationsFilter(new ArrayList<FilterNationModel>()));
            }
            return;
        }
        List<FilterNationModel> nations = new ArrayList<>();
        for (FilterItem filter : nationFilters) {
            NationFilter city = (NationFilter) filter;
            nations.add(city.getNation());
        }
        if (viewHolder.getListener() != null) {
            viewHolder.getListener().onChanged(new ExcludedNationsFilter(nations));
        }
    }

    /**
     * A list that already has entries keeps them, so local edits survive rebinding, while a list
     * whose exclusion filter is absent from the global list is cleared. For example, with global
     * nations [A, B], an empty local list becomes [A, B], but a local list [C] stays [C]. A null
     * global list clears all three, and the holder is refreshed with all three lists at the end.
     */
    @Override
    public void bindData() {
        if (updating) {
            return;
        }
        if (viewHolder == null) {
            return;
        }
        /* Get all filters */
        List<FilterItem> currentFilters = GlobalActivity.getInstance().getFilters();
        if (currentFilters == null) {
            /* Reset all data */
            nationFilters.clear();
            leagueFilters.clear();
            clubFilters.clear();
        } else {
            // Each flag is set when the matching exclusion filter appears at all, even with no
            // entries, so that list is kept rather than cleared below.
            boolean nationsAvailable = false;
            boolean leaguesAvailable = false;
            boolean clubsAvailable = false;
            for (FilterItem item : currentFilters) {
                if (item instanceof ExcludedNationsFilter) {
                    if (nationFilters.size() == 0) {
                        List<FilterNationModel> nations = ((ExcludedNationsFilter)item).getNations();
                        for (FilterNationModel nationModel : nations) {
                            nationFilters.add(new NationFilter(nationModel));
                        }
                    }
                    nationsAvailable = true;
                } else if (item instanceof ExcludedLeaguesFilter) {
                    if (leagueFilters.size() == 0) {
                        List<FilterLeagueModel> leagues = ((ExcludedLeaguesFilter) item).getLeagues();
                        for (FilterLeagueModel leagueModel : leagues) {
                            leagueFilters.add(new LeagueFilter(leagueModel));
                        }
                    }
                    leaguesAvailable = true;
                } else if (item instanceof ExcludedClubsFilter) {
                    if (clubFilters.size() == 0) {
                        List<FilterClubModel> clubs = ((ExcludedClubsFilter) item).getClubs();
                        for (FilterClubModel clubModel : clubs) {
                            clubFilters.add(new TeamFilter(clubModel));
                        }
                    }
                    clubsAvailable = true;
                }
            }
            if (!nationsAvailable) {
                nationFilters.clear();
            }
            if (!leaguesAvailable) {
                leagueFilters.clear();
            }
            if (!clubsAvailable) {
                clubFilters.clear();
            }
        }
        viewHolder.setNations(nationFilters);
        viewHolder.setLeagues(leagueFilters);
        viewHolder.setClubs(clubFilters);
    }

    /**
     * Publishes in the order nations, leagues, clubs, with updating raised around the calls so
     * reentrant bindData calls are ignored.
     */
    public void publishAll() {
        updating = true;
        publishNations();
        publishLeagues();
        publishClubs();
        updating = false;
    }

    /**
     * Once three clubs are listed, the new one is rejected with a snackbar. The limit is checked
     * before the duplicate test, so at the limit even a duplicate shows the message. A club whose
     * value equals an existing entry's is ignored; otherwise it is appended and the holder
     * refreshed. Nothing reaches the listener until publishAll.
     */
    public void addClub(String clubId, String clubName) {
        if (clubFilters.size() >= 3) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_exclude_clubs_limit), 328);
            return;
        }
        TeamFilter club = new TeamFilter(new FilterClubModel(clubId, clubName));
        for (FilterItem item : clubFilters) {
            if (item instanceof TeamFilter) {
                if (item.getValue().equals(club.getValue())) {
                    return; // no need to proceed more
                }
            }
        }
        clubFilters.add(club);
        viewHolder.setClubs(clubFilters);
    }

    /**
     * Same limit and duplicate rules as addClub, for leagues.
     */
    public void addLeague(String leagueId, String leagueName) {
        if (leagueFilters.size() >= 3) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_exclude_leagues_limit), 328);
            return;
        }
        LeagueFilter league = new LeagueFilter(new FilterLeagueModel(leagueId, leagueName));
        for (FilterItem item : leagueFilters) {
            if (item instanceof LeagueFilter) {
                if (item.getValue().equals(league.getValue())) {
                    return; // no need to proceed more
                }
            }
        }
        leagueFilters.add(league);
        viewHolder.setLeagues(leagueFilters);
    }

    /**
     * Same limit and duplicate rules as addClub, for nations.
     */
    public void addNation(String nationId, String nationName) {
        if (nationFilters.size() >= 3) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_exclude_nations_limit), 328);
            return;
        }
        NationFilter nation = new NationFilter(new FilterNationModel(nationId, nationName));
        for (FilterItem item : nationFilters) {
            if (item instanceof NationFilter) {
                if (item.getValue().equals(nation.getValue())) {
                    return; // no need to proceed more
                }
            }
        }
        nationFilters.add(nation);
        viewHolder.setNations(nationFilters);
    }

    /**
     * Removes the first entry equal to the given item, as List.remove does. An item not in the
     * list leaves the list unchanged, but the holder is still refreshed.
     */
    public void removeClub(FilterItem item) {
        clubFilters.remove(item);
        viewHolder.setClubs(clubFilters);
    }

    public void removeLeague(FilterItem item) {
        leagueFilters.remove(item);
        viewHolder.setLeagues(leagueFilters);
    }

    public void removeNation(FilterItem item) {
        nationFilters.remove(item);
        viewHolder.setNations(nationFilters);
    }

    /**
     * Until this runs, bindData returns without doing anything.
     */
    public void setViewHolder(FilterExcludeItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

}
