/*
 * Drives the filter screen's list through a single FilterSelectionListener view. The constructor
 * builds the fixed section titles, start shows them, and dispatchEvent reacts to a tapped section
 * by opening its content row, restoring the bare list, or stacking a chooser fragment. Expandable
 * sections get their row from contentOf; the others map to a chooser in openChooser, and picking
 * clubs takes a second step through selectLeague. Every public method except applyFilters and
 * saveToFavorites does nothing without a view. The filter state lives in GlobalActivity, which
 * reset and applyFilters reach directly.
 */
package filtering;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.body_type.FilterChooserBodyTypeFragment;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.club.FilterChooserClubFragment;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.nation.FilterChooserNationFragment;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.traits.FilterChooserTraitsFragment;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterFragment2;
import app.filter.exclude.ExcludeItemLayout;
import app.filter.growth.GrowthRangeFilterItem;
import app.filter.playstyles.PlaystyleFilterFragment;
import app.filter.rating.RatingRangeLayoutProvider;
import app.filter.stats.StatsFilterLayout;
import app.filter.value.FilterValueLayoutProvider;
import app.filter.workrates.WorkRatesLayoutProvider;
import app.filter2.FilterItem;
import app.list.ListItem;
import app.presenter.real.FilterRealFaceLayout;
import contractitem.ContractItem;
import filter.FilterAgeItem;
import filter.league.LeagueFilterFragment;
import filter.skills.SkillsWeakFootLayoutProvider;
import filters.RolesFilterChooserFragment;
import filtergroup.FilterGroupItem;
import footitem.FootItem;
import gender.FilterGenderView;
import haircolor.HairColorFilterView;
import heightweight.HeightWeightFilterView;
import nordavo.FilterReleaseClauseItem;
import positionitem.PositionModel;
import potentialitem.PotentialModel;
import reputationitem.IntlReputationModel;
import retiringfilter.RetiringFilter;
import rppfilter.RppFilterItem;
import sections.ExpandableFilterItem;
import sorting.SortingItemModel;
import titleitem.FilterTitleItem;
import wageitem.FilterWageItem;

/**
 * Presenter of the filter screen. It lists one section per filter kind; tapping a section either
 * opens its content row below it or, for the kinds picked from a list, opens that list's chooser
 * over the screen. The screen edits the app's active filter list itself, so every row shows the
 * filters being built, and applying hands that list to the activity, which loads the players.
 */
public class FilterPresenter {

    /**
     * The section whose content is redrawn whole after every filter change: its rows are built from
     * the ratio filters.
     */
    public static final String SECTION_TYPE = "stats";

    /**
     * Null until attach and again after detach; each method that uses it checks first, directly or
     * through instanceof.
     */
    private FilterSelectionListener view;
    /**
     * Fixed at construction in display order; start and search hand out copies or subsets, never
     * the list itself.
     */
    private final List<ExpandableFilterItem> sections = new ArrayList<>();

    public FilterPresenter() {
        // The boolean chooses what a tap does: true opens a content row and false opens a chooser.
        // A false key needs a case in openChooser and a true key one in contentOf, otherwise it
        // falls to the defaults there.
        addSection("sort", R.string.filter_item_sorting, true);
        addSection("group", R.string.filter_group, true);
        addSection("stat_columns", R.string.filter_stat_columns, false);
        addSection("position", R.string.filter_item_position, true);
        addSection("player_rating", R.string.filter_rating, true);
        addSection("player_potential", R.string.filter_section_potential, true);
        addSection("player_growth", R.string.filter_section_growth, true);
        addSection("player_age", R.string.filter_age, true);
        addSection("value", R.string.filter_value, true);
        addSection("wage", R.string.filter_wage, true);
        addSection("contract", R.string.filter_contract, true);
        addSection("clause", R.string.filter_release_clause, true);
        addSection("leagues", R.string.filter_item_leagues, false);
        addSection("teams", R.string.filter_section_clubs, false);
        addSection("nations", R.string.filter_section_nations, false);
        addSection("exclude", R.string.filter_section_exclude, true);
        addSection("playstyles", R.string.filter_playstyles, false);
        addSection("playstylesplus", R.string.filter_playstyles_plus, false);
        addSection("roles_plus", R.string.filter_roles_plus, false);
        addSection("roles_plus_plus", R.string.filter_roles_plus_plus, false);
        addSection("trait_name", R.string.filter_section_traits, false);
        addSection("body_type", R.string.filter_section_body_type, false);
        addSection("foot", R.string.filter_section_foot, true);
        addSection("gender", R.string.filter_gender, true);
        addSection("height_weight", R.string.filter_section_height_weight, true);
        addSection("skills", R.string.filter_section_skills_weak_foot, true);
        addSection("work_rates", R.string.filter_section_work_rates, true);
        addSection("intlrep", R.string.filter_section_intl_reputation, true);
        addSection("real_face", R.string.filter_section_real_face, true);
        addSection("retiring", R.string.filter_retiring, true);
        addSection("haircolor", R.string.filter_hair_color, true);
        addSection("min_rpp", R.string.filter_section_rpp, true);
        // Listed last, and served in contentOf by the default branch, since "stats" has no case of
        // its own.
        addSection(SECTION_TYPE, R.string.filter_section_stats, true);
    }

    private void addSection(String key, int title, boolean expandable) {
        // Titles are resolved once here, so search matches the strings loaded when the presenter
        // was built.
        sections.add(new FilterTitleItem(key, App.getStringById(title), expandable));
    }

    public void attach(FilterSelectionListener view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    /**
     * Shows the sections and the app's active filters, which the screen edits from now on.
     */
    public void start() {
        if (view == null) return;
        // A fresh copy each time, so the view may change the list it receives without altering
        // sections.
        view.setItems(new ArrayList<ListItem>(sections));
        view.setFilters(GlobalActivity.getInstance().getFilters());
    }

    /**
     * A tapped section arrives here with its new expanded state already set.
     */
    public void dispatchEvent(Object event) {
        // Events of any other type are ignored.
        if (view == null || !(event instanceof ExpandableFilterItem)) return;
        ExpandableFilterItem section = (ExpandableFilterItem) event;

        if (!section.isExpandable()) {
            // Closes the open content and shows the chooser over the list.
            view.onItemSelected(false, section, null);
            // Only the club step needs a league, so none is passed here.
            openChooser(section.getKey(), null);
        } else if (section.isExpanded()) {
            // For example, tapping a closed "wage" section arrives already expanded, so the view
            // gets a new FilterWageItem to show beneath it; contentOf builds a new row object
            // every time a section opens.
            view.onItemSelected(true, section, contentOf(section.getKey()));
        } else {
            // The section was closed: the list goes back to the bare sections.
            view.setItems(new ArrayList<ListItem>(sections));
        }
    }

    /**
     * The row that opens below an expanded section, one kind each.
     */
    private ListItem contentOf(String key) {
        switch (key) {
            case "sort": return new SortingItemModel();
            case "group": return new FilterGroupItem();
            case "position": return new PositionModel();
            case "player_rating": return new RatingRangeLayoutProvider();
            case "player_potential": return new PotentialModel();
            case "player_growth": return new GrowthRangeFilterItem();
            case "player_age": return new FilterAgeItem();
            case "value": return new FilterValueLayoutProvider();
            case "wage": return new FilterWageItem();
            case "contract": return new ContractItem();
            case "clause": return new FilterReleaseClauseItem();
            case "exclude": return new ExcludeItemLayout();
            case "foot": return new FootItem();
            case "gender": return new FilterGenderView();
            case "height_weight": return new HeightWeightFilterView();
            case "skills": return new SkillsWeakFootLayoutProvider();
            case "work_rates": return new WorkRatesLayoutProvider();
            case "intlrep": return new IntlReputationModel();
            case "real_face": return new FilterRealFaceLayout();
            case "retiring": return new RetiringFilter();
            case "haircolor": return new HairColorFilterView();
            case "min_rpp": return new RppFilterItem();
            // Any key without its own case, "stats" included, gets the stats layout, so a new
            // expandable section missing here would show stats rows.
            default: return new StatsFilterLayout();
        }
    }

    /**
     * The choosers stack over the filter list in the screen's own fragment manager, so the
     * chooser's back closes it through closeFilters.
     */
    private void openChooser(String key, String leagueId) {
        // The fragment manager comes from the view, so a null view or one that is not a Fragment
        // opens nothing.
        if (!(view instanceof Fragment)) return;
        Fragment chooser;
        // Choosers that take no arguments still get this empty bundle.
        Bundle args = new Bundle();
        switch (key) {
            case "stat_columns": chooser = new FilterFragment2(); break;
            case "leagues": chooser = new LeagueFilterFragment(); break;
            case "teams":
                // The clubs are picked league by league: the league chooser hands its pick to
                // selectLeague, which opens that league's clubs.
                chooser = new LeagueFilterFragment();
                // This flag is the only difference from the "leagues" case: the same fragment,
                // told that it picks for clubs.
                args.putBoolean("is_for_club_selection", true);
                break;
            case "clubs_of_league":
                chooser = new FilterChooserClubFragment();
                // The only case that reads leagueId, which comes from selectLeague.
                args.putString(FilterChooserClubFragment.KEY_LEAGUE_ID, leagueId);
                break;
            case "nations": chooser = new FilterChooserNationFragment(); break;
            case "playstyles":
                chooser = new PlaystyleFilterFragment();
                // The same chooser class serves both playstyle sections; only this type value
                // tells them apart, and it is passed on unchanged.
                args.putInt("FilterChooserPlaystylesFragment.key.type", 82);
                break;
            case "playstylesplus":
                chooser = new PlaystyleFilterFragment();
                args.putInt("FilterChooserPlaystylesFragment.key.type", 510);
                break;
            case "roles_plus":
                chooser = new RolesFilterChooserFragment();
                // As with playstyles, the two roles sections share one chooser class and differ
                // only in the type value.
                args.putInt("FilterChooserRolesFragment.key.type", 48);
                break;
            case "roles_plus_plus":
                chooser = new RolesFilterChooserFragment();
                args.putInt("FilterChooserRolesFragment.key.type", 157);
                break;
            case "trait_name": chooser = new FilterChooserTraitsFragment(); break;
            case "body_type": chooser = new FilterChooserBodyTypeFragment(); break;
            // Keys with no chooser, including every expandable section's key, open nothing.
            default: return;
        }
        chooser.setArguments(args);
        FragmentManager fm = ((Fragment) view).getChildFragmentManager();
        // A commit after the state is saved would throw IllegalStateException, so the tap is
        // dropped instead.
        if (fm.isStateSaved()) return;
        fm.beginTransaction()
                .add(R.id.filter_chooser_container, chooser)
                .addToBackStack(key)
                .commit();
    }

    /**
     * In the club chooser's league step, the picked league opens its clubs.
     */
    public void selectLeague(String leagueId) {
        // Goes through openChooser, so it does nothing unless the view is a Fragment whose state
        // is not yet saved.
        openChooser("clubs_of_league", leagueId);
    }

    /**
     * Shows only the sections whose title holds the text; an empty text shows them all.
     */
    public void search(String text) {
        if (view == null) return;
        List<ListItem> found = new ArrayList<>();
        for (ExpandableFilterItem section : sections) {
            // Matching ignores case on both sides, so "ag" matches a title containing "Ag" or
            // "AG". An empty text is contained in every title, so it matches all of them, just as
            // null does.
            if (text == null || section.getTitle().toLowerCase().contains(text.toLowerCase())) {
                found.add(section);
            }
        }
        // The view gets only the matching sections, without any content row.
        view.setItems(found);
    }

    /**
     * The star opens the naming dialog; the keyboard of a value row is put away first.
     */
    public void saveToFavorites() {
        // Only the keyboard is handled here; the view is not touched, so this still runs after
        // detach.
        GlobalActivity.getInstance().hideKeyboard();
    }

    /**
     * Removes every filter being built; applying then shows the unfiltered list.
     */
    public void reset() {
        if (view == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        // The list is cleared in place, so anything holding this same list sees it empty; the view
        // is then given it to redraw every row.
        filters.clear();
        view.setFilters(filters);
    }

    /**
     * The activity takes the filters, records them as a recent set, closes the panel and loads
     * the players they match.
     */
    public void applyFilters(List<FilterItem> filters) {
        // Not guarded by the view check, so it reaches the activity even after detach; the list is
        // handed over as given.
        GlobalActivity.getInstance().setFilters(filters);
    }
}
