/*
 * Manages navigation inside one fragment container. attach hands it a FragmentManager, a container
 * id and callbacks, and registers a back-stack listener. The public open methods build argument
 * Bundles and go through three private helpers. Each helper trims the back stack, records a
 * back-stack entry, and commits with state loss allowed once state is saved: showFragment adds on
 * top, replaceFragment replaces only when the current fragment has the same class, and
 * navigateReplacing clears the container. Each back-stack change runs onFragmentChanged, which
 * pushes the title and menu id to the callbacks. Player details can first pass through an
 * interstitial ad. attach must run before navigating.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import account.AccountManager;
import app.ads.InterstitialManager;
import base.BaseFragment;
import app.prefs.AppRepository;
import app.ui.settings.SettingsHolderFragment;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.calculator.CalculatorFragment;
import com.syrovik.app.mvp.common_search.CommonSearchFragment;
import com.syrovik.app.mvp.community_squads.CommunitySquadsFragment;
import com.syrovik.app.mvp.compare.CompareFragment;
import com.syrovik.app.mvp.favorites.FavoritesPlayersFragment;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.home.HomeFragment;
import com.syrovik.app.mvp.leagues.LeaguesFragment;
import com.syrovik.app.mvp.login.LoginFragment;
import com.syrovik.app.mvp.my_squads.MySquadsFragment;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;
import com.syrovik.app.mvp.players.PlayersFragment;
import com.syrovik.app.mvp.premium.PremiumFragment;
import com.syrovik.app.mvp.search_and_filters.SearchAndFiltersFragment;
import com.syrovik.app.mvp.squad.BuilderFragment;
import com.syrovik.app.mvp.team.TeamDetailsFragment;
import com.syrovik.app.mvp.teams.TeamsFragment;
import com.google.android.gms.ads.AdListener;

@SuppressWarnings("unused")
public class ScreenNavigator {

    /**
     * Package-private so NavigatorInjector can assign it; openCompare reads its cache and the
     * player-details openers read its ads flag.
     */
    AppRepository session;

    /**
     * containerId, fragmentManager and callbacks stay 0 or null until attach; the private helpers
     * check fragmentManager and return early while it is null.
     */
    private int containerId;
    /**
     * Assigned only when a player-details ad is attempted, and kept as a field so the AdListener
     * callbacks can load the next interstitial.
     */
    private InterstitialManager adManager;
    private FragmentManager fragmentManager;
    private NavigatorCallbacks callbacks;

    /**
     * Injection happens here, so App.getAppComponent() must already return a component when
     * NavigatorHolder first builds the navigator.
     */
    public ScreenNavigator() {
        App.getAppComponent().inject(this);
    }

    @SuppressWarnings("ConstantConditions")
    private void showFragment(Class<? extends Fragment> fragmentToShow, Bundle args) {
        if (fragmentManager == null) {
            return;
        }

        // Trimming before each push keeps the back stack near the 50-entry cap checked in
        // trimBackStack.
        trimBackStack();

        try {
            // newInstance needs a public no-argument constructor; any exception from creating or
            // committing is swallowed by the catch below, so a failure just means no navigation.
            Fragment f = fragmentToShow.newInstance();
            if (args != null) {
                f.setArguments(args);
            }
            FragmentTransaction ft = fragmentManager.beginTransaction().add(containerId, f,
                    fragmentToShow.getName());
            ft.addToBackStack(SearchAndFiltersFragment.class.getName());
            // commit throws IllegalStateException once the host's state is saved;
            // commitAllowingStateLoss still runs the transaction, but it may be lost if the
            // activity is restored. The same pattern repeats in every helper.
            if (fragmentManager.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        } catch (Exception e) {
            return;
        }
    }

    @SuppressWarnings({"SameParameterValue"})
    private void replaceFragment(Class<? extends Fragment> fragmentToShow, Bundle args) {
        if (fragmentManager == null) {
            return;
        }

        trimBackStack();

        Fragment previous = getCurrentFragment();
        boolean differentTypes;
        // A null current fragment (empty container) counts as a different type, so the first
        // fragment is added.
        differentTypes = previous == null || previous.getClass() != fragmentToShow;

        try {
            Fragment f = fragmentToShow.newInstance();
            if (args != null) {
                f.setArguments(args);
            }
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (differentTypes) {
                ft.add(containerId, f, fragmentToShow.getName());

            } else {
                ft.replace(containerId, f, fragmentToShow.getName());
            }
            ft.addToBackStack(fragmentToShow.getName());
            if (fragmentManager.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Pops every back-stack entry synchronously, then removes whatever fragments the manager still
     * holds. If popBackStackImmediate throws IllegalStateException, for example once state is
     * saved, the loop stops there and the remaining entries stay.
     */
    private void clearBackStack() {
        if (fragmentManager == null) {
            return;
        }

        try {
            while (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            }
        } catch (IllegalStateException ignored) {}
        final List<Fragment> frags = fragmentManager.getFragments();
        for (Fragment frag : frags) {
            // Each removal is a separate transaction; the commits are queued, so the fragments are
            // gone only after the manager executes them.
            FragmentTransaction ft = fragmentManager.beginTransaction().remove(frag);
            if (fragmentManager.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
    }

    /**
     * Maps the fragment on top to the navigation menu item to highlight, or -1 when none applies.
     * A PlayersFragment is matched by the type argument the filter openers set: openLoans stores
     * loans, giving R.id.menu_loans. A PlayersFragment without a type key skips the switch and
     * falls through the whole chain to -1.
     */
    private int getMenuId(Fragment fragment) {
        if (fragment instanceof PlayersFragment && (fragment.getArguments() != null && fragment.getArguments()
                .containsKey("type"))) {
            String type = fragment.getArguments().getString("type");
            // getString returns null when the key maps to null, so this guards the switch, which
            // would throw on a null string.
            if (type == null) {
                return -1;
            }
            switch (type) {
                case "added":
                    return R.id.menu_added;
                case "removed":
                    return R.id.menu_removed;
                case "bargains":
                    return R.id.menu_bargains;
                case "hidden-gems":
                    return R.id.menu_gems;
                case "wonderkids":
                    return R.id.menu_wonderkids;
                case "free-agents":
                    return R.id.menu_free_agents;
                case "players":
                    return R.id.menu_players;
                case "loans":
                    return R.id.menu_loans;
                case "updates":
                    return R.id.menu_latest_updates;
                default:
                    return -1;
            }
        } else if (fragment instanceof HomeFragment) {
            return R.id.menu_home;
        } else if (fragment instanceof SettingsHolderFragment) {
            return R.id.menu_settings;
        } else if (fragment instanceof FavoritesPlayersFragment) {
            return R.id.menu_favorites;
        } else if (fragment instanceof BuilderFragment) {
            return R.id.menu_builder;
        } else if (fragment instanceof MySquadsFragment) {
            return R.id.menu_my_squads;
        } else if (fragment instanceof CommunitySquadsFragment) {
            return R.id.menu_community_squads;
        } else if (fragment instanceof LeaguesFragment) {
            return R.id.menu_leagues;
        } else if (fragment instanceof TeamsFragment) {
            return R.id.menu_teams;
        } else if (fragment instanceof CompareFragment && ((CompareFragment) fragment)
                .getCompareType() == 983) { // for compare frag
            return R.id.menu_compare;
        } else if (fragment instanceof CalculatorFragment) {
            // for calculators
            int type = ((CalculatorFragment) fragment).getType();
            // 436, 879 and 677 are the numbers the wage, value and potential calculator openers
            // store under CalculatorFragment_type; any other type selects the general calculator
            // item.
            return type == 436 ? R.id.menu_calculator_wage : type == 879 ? R.id.menu_calculator_value : type ==
                    677 ? R.id.menu_calculator_potential : R.id.menu_calculator;
        } else if (fragment instanceof PremiumFragment) {
            return R.id.menu_premium;
        }
        return -1;
    }

    /**
     * Tells the filter openers whether the requested list is already on screen, so re-selecting it
     * does nothing. Only an exact PlayersFragment, not a subclass, with the same type string
     * counts; a missing or null type argument yields the empty default and never matches a
     * non-null request.
     */
    private boolean isPlayersFilterActive(String type) {
        if (type == null) {
            return false;
        }

        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            return false;
        } else if (fragment.getClass() != PlayersFragment.class) {
            return false;
        } else {
            Bundle args = fragment.getArguments();
            if (args == null) {
                return false;
            }
            if (!args.containsKey("type")) {
                return false;
            }
            return type.equals(args.getString("type", ""));
        }
    }

    /**
     * Once the stack holds 50 or more entries, one pop is scheduled before the next push.
     * popBackStack is asynchronous and removes the top entry; it is skipped when state is saved
     * because it would throw then.
     */
    private void trimBackStack() {
        if (fragmentManager == null) {
            return;
        }

        if (fragmentManager.getBackStackEntryCount() >= 50 && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void removeFragment(Class<? extends Fragment> fragmentToRemove) {
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentToRemove.getName());
        if (fragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction().remove(fragment);
            if (fragmentManager.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
                fragmentManager.popBackStack();
            }
        }
    }

    @SuppressWarnings({"ConstantConditions", "SameParameterValue"})
    private void navigateReplacing(Class<? extends Fragment> what, Bundle args) {
        if (fragmentManager == null) {
            return;
        }

        trimBackStack();

        try {
            Fragment f = what.newInstance();
            if (args != null) {
                f.setArguments(args);
            }
            FragmentTransaction ft = fragmentManager.beginTransaction().replace(containerId, f, what.getName());
            ft.addToBackStack(what.getName());
            if (fragmentManager.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        } catch (Exception e) {
            return;
        }
    }

    //region Appstate events

    public void openCommunitySquads() {
        // Same-class guard shared by most openers: choosing the screen already shown adds no
        // duplicate entry.
        final Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == CommunitySquadsFragment.class) {
            return;
        }

        showFragment(CommunitySquadsFragment.class, null);
    }

    public void openCompare() {
        Bundle args = new Bundle();
        // The year argument comes from the session cache's id, and type 983 is the number
        // getMenuId checks to highlight compare.
        args.putString("CompareFragment_year", session.getCache().getSessionId());
        args.putInt("CompareFragment_type", 983);
        showFragment(CompareFragment.class, args);
    }

    public void openFavorites() {
        final Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == FavoritesPlayersFragment.class) {
            return;
        }

        showFragment(FavoritesPlayersFragment.class, null);
    }

    public void openFreeAgents() {
        // Filter openers return early when the same filter is already current, then go through
        // replaceFragment via openPlayersWithArgs.
        if (isPlayersFilterActive("free-agents")) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("type", "free-agents");
        openPlayersWithArgs(PlayersFragment.class, args);
    }

    public void openHiddenGems() {
        if (isPlayersFilterActive("hidden-gems")) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("type", "hidden-gems");
        openPlayersWithArgs(PlayersFragment.class, args);
    }

    public void openHome() {
        final Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == HomeFragment.class) {
            return;
        }

        // Clearing first and then replacing leaves Home as the only back-stack entry, which is the
        // state isAtRoot reports.
        clearBackStack();
        navigateReplacing(HomeFragment.class, null);
    }

    public void openUpdates() {
        if (isPlayersFilterActive("updates")) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("type", "updates");
        openPlayersWithArgs(PlayersFragment.class, args);
    }

    public void openLeagues() {
        Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == LeaguesFragment.class) {
            return;
        }

        showFragment(LeaguesFragment.class, null);
    }

    public void openLoans() {
        if (isPlayersFilterActive("loans")) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("type", "loans");
        openPlayersWithArgs(PlayersFragment.class, args);
    }

    public void openLogin() {
        final Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == LoginFragment.class) {
            return;
        }

        showFragment(LoginFragment.class, null);
    }

    public void openMySquads() {
        final Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == MySquadsFragment.class) {
            return;
        }

        showFragment(MySquadsFragment.class, null);
    }

    public void openCompareForUser(String userID, String yearID, String vID) {
        Bundle args = new Bundle();
        args.putString("CompareFragment_user_id", userID);
        args.putString("CompareFragment_year", yearID);
        args.putString("CompareFragment_vid", vID);
        // Type 635, unlike openCompare's 983, is not the number getMenuId checks for.
        args.putInt("CompareFragment_type", 635);
        showFragment(CompareFragment.class, args);
    }

    public void openPlayerDetails(String userID, String yearID) {
        Bundle args = new Bundle();
        args.putString("PlayerDetailsFragment_user_id", userID);
        args.putString("PlayerDetailsFragment_year", yearID);
        // With ads enabled in the session the screen may first show an interstitial; otherwise it
        // opens straight away.
        if (session.isAdsEnabled()) {
            openPlayerDetailsWithAd(args);
        } else {
            showFragment(PlayerDetailsFragment.class, args);
        }
    }

    public void openPlayerDetailsWithVid(String userID, String yearID, String vID) {
        Bundle args = new Bundle();
        args.putString("PlayerDetailsFragment_user_id", userID);
        args.putString("PlayerDetailsFragment_year", yearID);
        args.putString("PlayerDetailsFragment_vid", vID);
        if (session.isAdsEnabled()) {
            openPlayerDetailsWithAd(args);
        } else {
            showFragment(PlayerDetailsFragment.class, args);
        }
    }

    /**
     * Same arguments as openPlayerDetails, but never goes through the ad path.
     */
    public void openPlayerDetailsDirect(String userID, String yearID) {
        Bundle args = new Bundle();
        args.putString("PlayerDetailsFragment_user_id", userID);
        args.putString("PlayerDetailsFragment_year", yearID);
        showFragment(PlayerDetailsFragment.class, args);
    }

    public void openPlayers() {
        if (isPlayersFilterActive("players")) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("type", "players");
        openPlayersWithArgs(PlayersFragment.class, args);
    }

    public void openPremium() {
        final Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == PremiumFragment.class) {
            return;
        }

        showFragment(PremiumFragment.class, null);
    }

    public void openRemoved() {
        if (isPlayersFilterActive("removed")) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("type", "removed");
        openPlayersWithArgs(PlayersFragment.class, args);
    }

    public void openSettings() {
        final Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == SettingsHolderFragment.class) {
            return;
        }

        showFragment(SettingsHolderFragment.class, null);
    }

    public void openTeamDetails(String teamID, String yearID) {
        Bundle args = new Bundle();
        args.putString("TeamDetailsFragment_team_id", teamID);
        args.putString("TeamDetailsFragment_team_year", yearID);
        showFragment(TeamDetailsFragment.class, args);
    }

    public void openTeamDetailsWithVersion(String teamID, String yearID, String teamVersion) {
        // A null team id skips navigation here; openTeamDetails has no such check and passes nulls
        // through.
        if (teamID == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("TeamDetailsFragment_team_id", teamID);
        args.putString("TeamDetailsFragment_team_year", yearID);
        args.putString("TeamDetailsFragment_team_version", teamVersion);
        showFragment(TeamDetailsFragment.class, args);
    }

    public void openTeams() {
        Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == TeamsFragment.class) {
            return;
        }

        showFragment(TeamsFragment.class, null);
    }

    public void openTeamsForLeague(String leagueID, String yearID) {
        Bundle args = new Bundle();
        args.putString("TeamsFragment_league_id", leagueID);
        args.putString("TeamsFragment_year_id", yearID);

        showFragment(TeamsFragment.class, args);
    }

    public void openWonderkids() {
        if (isPlayersFilterActive("wonderkids")) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("type", "wonderkids");
        openPlayersWithArgs(PlayersFragment.class, args);
    }

    public void openAdded() {
        if (isPlayersFilterActive("added")) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("type", "added");
        openPlayersWithArgs(PlayersFragment.class, args);
    }

    public void openBargains() {
        if (isPlayersFilterActive("bargains")) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("type", "bargains");
        openPlayersWithArgs(PlayersFragment.class, args);
    }

    public void openBuilder() {
        final Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == BuilderFragment.class) {
            return;
        }

        showFragment(BuilderFragment.class, null);
    }

    public void openBuilderForSquad(String squadID, boolean withKeyType) {
        // The guard also means that when a builder is already showing, the requested squad is
        // ignored and the current one stays.
        final Fragment f = getCurrentFragment();
        if (f != null && f.getClass() == BuilderFragment.class) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("BuilderFragment_SQUAD_ID", squadID);
        if (withKeyType) {
            // The key-type entry is added only on request, so otherwise the fragment finds the key
            // absent.
            args.putInt("BuilderFragment_KEY_TYPE", 225);
        }
        showFragment(BuilderFragment.class, args);
    }

    public void openPotentialCalculator() {
        Bundle args = new Bundle();
        args.putInt("CalculatorFragment_type", 677);
        showFragment(CalculatorFragment.class, args);
    }

    public void openValueCalculator() {
        Bundle args = new Bundle();
        args.putInt("CalculatorFragment_type", 879);
        showFragment(CalculatorFragment.class, args);
    }

    public void openWageCalculator() {
        Bundle args = new Bundle();
        args.putInt("CalculatorFragment_type", 436);
        showFragment(CalculatorFragment.class, args);
    }

    public void openSearch(String searchString, int senderHash) {
        Bundle args = new Bundle();
        args.putString("CommonSearchFragment_search_string", searchString);
        args.putInt("CommonSearchFragment_sender_hash", senderHash);
        showFragment(CommonSearchFragment.class, args);
    }

    //endregion

    public void onFragmentChanged(Fragment f) {
        if (callbacks == null) {
            return;
        }
        if (isNoTitleFragment(f)) {
            // The cast relies on those three fragment classes extending BaseFragment; a null title
            // becomes an empty string.
            String title = ((BaseFragment) f).getTitle();
            if (title == null) {
                title = "";
            }
            callbacks.onTitleChanged(title);
        } else {
            callbacks.onTitleCleared();
        }

        // A null fragment, as when the stack empties, yields -1.
        callbacks.onMenuIdChanged(getMenuId(f));
        callbacks.onNavigationChanged();
    }

    //region Ads

    private void openPlayerDetailsWithAd(Bundle args) {
        adManager = InterstitialManager.getInstance(App.getInstance());
        boolean isShown = adManager.show(new AdListener() {
            @Override
            public void onAdClosed() {
                // On close, the theme is reloaded on the global activity when one exists and the
                // next interstitial starts loading.
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().reloadTheme();
                }
                adManager.loadInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // The details transaction is posted 150 ms after the ad opens instead of running
                // inside the callback; new Handler() binds to the calling thread's looper.
                new Handler().postDelayed(() -> showDetailsAfterAd(args), 150);
            }

            private void showDetailsAfterAd(Bundle args) {
                showFragment(PlayerDetailsFragment.class, args);
            }
        });

        if (!isShown) {
            showFragment(PlayerDetailsFragment.class, args);
        } else {
            if (adManager.isAdReady()) {
                if (adManager.isCooldownOver() && !AccountManager.getInstance().isPremium()) {
                    adManager.showInterstitial();
                } else {
                    showFragment(PlayerDetailsFragment.class, args);
                }
            } else { // try loading.
                if (adManager.isCooldownOver() && !AccountManager.getInstance().isPremium()) {
                    adManager.loadInterstitial();
                }
                // handle the event that there's no ad ready.
                showFragment(PlayerDetailsFragment.class, args);
            }
        }
    }

    //endregion

    //region Helpers

    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentById(containerId);
    }

    /**
     * Delegates to replaceFragment so successive Players filters replace one another rather than
     * pile up.
     */
    private void openPlayersWithArgs(Class<? extends Fragment> fragmentToOpen, Bundle args) {
        replaceFragment(fragmentToOpen, args);
    }

    /**
     * True for settings, search and login, the fragments whose own title onFragmentChanged shows;
     * false for null.
     */
    private boolean isNoTitleFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        return fragment instanceof SettingsHolderFragment || (fragment instanceof CommonSearchFragment)
                || (fragment instanceof LoginFragment);
    }

    //endregion

    //region Interaction

    public void closeSearch() {
        // Removes the search fragment found by its class-name tag.
        removeFragment(CommonSearchFragment.class);
    }

    public void goBack() {
        // Schedules an asynchronous pop of the top entry; requires attach.
        fragmentManager.popBackStack();
    }

    /**
     * Lets an expanded bottom sheet on Teams or an expanded panel on player details consume the
     * back press by collapsing it and returning true; false means the host should handle back
     * normally.
     */
    public boolean handleBack() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return false;
        }

        if (currentFragment instanceof TeamsFragment) {
            TeamsFragment teamsFragment = (TeamsFragment) currentFragment;
            if (teamsFragment.isBottomSheetExpanded()) {
                teamsFragment.toggleBottomSheet();
                return true;
            }
        } else {
            if (currentFragment instanceof PlayerDetailsFragment) {
                PlayerDetailsFragment playerDetailsFragment = (PlayerDetailsFragment) currentFragment;
                if (playerDetailsFragment.isPanelExpanded()) {
                    playerDetailsFragment.collapsePanel();
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isAtRoot() {
        if (fragmentManager == null) {
            return false;
        }
        // True only with exactly one entry, as after openHome; an empty stack also gives false.
        return fragmentManager.getBackStackEntryCount() == 1;
    }

    public boolean isPlayersShown() {
        Fragment current = getCurrentFragment();
        if (current == null) {
            return false;
        }
        return current instanceof PlayersFragment;
    }

    /**
     * The listener added here calls onFragmentChanged with the top fragment after every back-stack
     * change, which is how the callbacks learn of each navigation.
     */
    public void attach(FragmentManager fm, int containerId, NavigatorCallbacks callbacks) {
        this.fragmentManager = fm;
        this.containerId = containerId;
        this.callbacks = callbacks;

        this.fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                onFragmentChanged(getCurrentFragment());
            }
        });
    }

    /**
     * Implemented by the host. For each change it receives onTitleChanged or onTitleCleared, then
     * onMenuIdChanged (-1 when no item applies), then onNavigationChanged.
     */
    public interface NavigatorCallbacks {

        void onTitleChanged(String title);

        void onTitleCleared();

        void onMenuIdChanged(int menuId);

        void onNavigationChanged();
    }

    //endregion
}
