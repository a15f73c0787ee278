/*
 * Holds the app's remote configuration, a cache of player versions and four stored user lists, and
 * exposes settings read from that configuration with defaults. On construction it restores the
 * last saved configuration from the store and applies it. refreshAll then fetches fresh settings,
 * the list of years, each year's versions and a leagues file. Network work runs on the io
 * scheduler and results are handled on the main thread. Each year tag drives one version request,
 * and the first time every tag has cached data an UpdateEvent is posted. The list methods prepend,
 * drop duplicates where they check for them, cap at 100 entries and write back to the store.
 */
package app.prefs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.fifa.AppInit;
import dialogs.DialogManager;
import eventbus.EventBus;
import events.UpdateEvent;
import app.filter2.FilterGroup;
import app.filter2.FilterItem;
import app.filter2.FilterSelection;
import app.api.model.AppConfig;
import app.api.model.ConfigResponse;
import app.network.SettingsApi;
import app.playerdata.PlayerConfig;
import app.player.PlayerCard;
import app.profile.PlayerInfo;
import app.profile.SessionData;
import app.rx.LoadingObserver;
import app.model.squad.PlayerVersion;
import app.model.squad.PlayerYear;
import app.model.squad.TeamInfo;
import app.util.DataRepository;
import app.util.PlayerViewHelper;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class AppRepository {
    /**
     * Collects every subscription made by refreshAll and fetchAndCache.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared state for the network callbacks: the settings profile, the list of year tags and a
     * map from tag to that year's player versions.
     */
    private SessionData cache = new SessionData();
    /**
     * In-memory copies of the stored lists. loadFromStorage replaces them with the store's values,
     * and the add and remove methods save them back.
     */
    private ArrayList<PlayerCard> favorites = new ArrayList<>();
    private ArrayList<FilterSelection> history = new ArrayList<>();
    private ArrayList<FilterGroup> recentEntries = new ArrayList<>();
    private ArrayList<TeamInfo> historyEntries = new ArrayList<>();
    /**
     * Set once the UpdateEvent has been posted and never cleared in this class, so the event fires
     * at most once per instance.
     */
    private boolean loading = false;

    Retrofit retrofit;
    PrefsStore serverConfig;
    EventBus events;
    DialogManager dialogs;
    private SettingsApi api;

    public AppRepository(){
        // The injection call must come first, since retrofit and serverConfig are used on the next
        // lines.
        App.getAppComponent().inject(this);
        api = retrofit.create(SettingsApi.class);
        // Restores the last saved settings response so that applyConfig and the config getters
        // work before any network refresh completes.
        cache.setProfile(serverConfig.getAppSettings());
        applyConfig();
    }

    /**
     * True only when the tag list has been set and every tag has a key in the version map. A key
     * whose value is null still counts, and an empty tag list counts as complete.
     */
    private synchronized boolean isCacheComplete() {
        if (cache.getTags() == null) {
            return false;
        }
        for (String tag : cache.getTags()) {
            if (!cache.getCache().containsKey(tag)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes from history each entry whose filter ids all appear in the new entry's filters.
     * Matches are gathered first and removed in a second pass so the list is not changed while it
     * is being iterated. The second pass removes the first position matching each gathered entry.
     */
    private void removeDuplicateHistory(FilterSelection entry, ArrayList<FilterSelection> history) {
        if (entry == null || entry.getFilters() == null) {
            return;
        }
        ArrayList<FilterSelection> duplicateHistory = new ArrayList<>();
        for (FilterSelection compare : history) {
            if (compare.getFilters() != null && keysMatch(compare.getFilters(), entry.getFilters())) {
                duplicateHistory.add(compare);
            }
        }
        for (FilterSelection duplicate : duplicateHistory) {
            for (int i = 0; i < history.size(); i++) {
                if (keysMatch(history.get(i).getFilters(), duplicate.getFilters())) {
                    history.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Removes every card whose id equals the given card's id. Cards with null ids are never
     * removed, and a null card or id leaves the list unchanged.
     */
    private void removeDuplicateFavorites(PlayerCard card, ArrayList<PlayerCard> favorites) {
        if (card == null || card.getId() == null) {
            return;
        }
        ArrayList<PlayerCard> duplicateFavorites = new ArrayList<>();
        for (PlayerCard compare : favorites) {
            if (compare.getId() != null && compare.getId().equals(card.getId())) {
                duplicateFavorites.add(compare);
            }
        }
        favorites.removeAll(duplicateFavorites);
    }

    /**
     * Requests the versions for one year tag and stores them under that tag; the callback runs on
     * the main thread. Example: with tags A and B, the first response fills one key only, and the
     * second makes the cache complete and posts the event.
     */
    private void fetchAndCache(final String tag){
        if (tag == null) {
            return;
        }
        Disposable disposable = api.fetchUrl(AppInit.getAllVersionsUrl(tag)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<PlayerInfo>(false, false) {
                    @Override
                    public void onNext(PlayerInfo data) {
                        cache.getCache().put(tag, data.getPlayerVersions());
                        if (isCacheComplete() && !loading) {
                            loading = true;
                            events.post(new UpdateEvent());
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Turns each year's id into a tag string through formatIdOrDash and replaces the tag list. A
     * null list gives an empty tag list, so refreshAll then starts no version requests.
     */
    private void cacheLeagues(List<PlayerYear> years){
        if (years == null) {
            cache.setTags(new ArrayList<String>());
            return;
        }
        ArrayList<String> leagues = new ArrayList<>();
        for(PlayerYear year : years){
            leagues.add(PlayerViewHelper.formatIdOrDash(year.getFifaYear()));
        }
        cache.setTags(leagues);
    }

    private void setServerUrl(String url) {
        PrefsStore.saveMainHost(url);
        // Both URLs are read back from the store after saving, as at start: a url "h" gives "h/"
        // and "h/api/", and a null url falls back to the default host.
        AppInit.siteUrl = PrefsStore.getMainHost() + "/";
        AppInit.apiUrl = PrefsStore.getMainHost() + "/api/";
    }

    /**
     * Pushes the cached profile's settings into global holders. Each section is applied only when
     * it is present, so a partial config changes only the matching values, and a missing profile,
     * data or config changes nothing.
     */
    private void applyConfig() {
        ConfigResponse profile = cache.getProfile();
        if (profile == null || profile.getData() == null || profile.getData().getConfig() == null) {
            return;
        }
        AppConfig config = profile.getData().getConfig();

        if (config.getDesign() != null && config.getDesign().getImgVersion() != null) {
            AppInit.setCacheVersion(PlayerViewHelper.formatIdOrDash(profile.getData().getConfig().getDesign().getImgVersion()));
        }

        // The default year is copied to the session id, the player season and the app's version
        // setting together.
        if (config.getGeneralSettings() != null && config.getGeneralSettings().getDefaultYear() != null) {
            cache.setSessionId(config.getGeneralSettings().getDefaultYear());
            PlayerConfig.setSeason(config.getGeneralSettings().getDefaultYear());
            AppInit.setFifaVersion(config.getGeneralSettings().getDefaultYear());
        }

        if (config.getCmSettings() != null) {
            PlayerConfig.setStatRows(config.getCmSettings().getCurrencyExchangeRate());
        }

        // The banner is refreshed only when a maintenance section exists and a global activity
        // instance is available.
        if (config.getMaintenance() != null && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().updateMaintenanceBanner();
        }
    }

    /**
     * Returns true when every id in first also appears in second; extra ids in second are ignored.
     * So [a] against [a, b] matches, but [a, b] against [a] does not. Two null lists match, and
     * one null list does not.
     */
    private boolean keysMatch(List<FilterItem> first, List<FilterItem> second) {
        if (first == null && second == null) {
            return true;
        } else if (first == null || second == null) {
            return false;
        }

        for (FilterItem key : first) {
            boolean found = false;
            for (FilterItem otherKey : second) {
                if (otherKey.getId().equals(key.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the dialog only for a non-empty version list that lacks "3.10". For example, ["3.9"]
     * shows it, while ["3.9","3.10"] and an empty list do not.
     */
    private void showUpdateDialog(List<String> updates){
        if(updates != null && updates.size()>0 && !updates.contains("3.10")){
            String content = App.getStringById(R.string.update_is_available_content);
            App.getStringById(R.string.update_is_available);
            String update = App.getStringById(R.string.word_update);
            dialogs.showMessageDialogWithCallback(content, update, null, null, new DialogManager.MessageCallback() {
                @Override
                public void onNegative() {

                }

                @Override
                public void onNeutral() {

                }

                @Override
                public void onConfirm() {
                    // Tries the market link first and falls back to the store web link when
                    // openUrl reports failure.
                    if (!PlayerViewHelper.openUrl(App.getInstance(), AppInit.marketLink)) {
                        PlayerViewHelper.openUrl(App.getInstance(), AppInit.playStoreLink);
                    }
                }

                @Override
                public void onCancel() {
                    // Dismissing the dialog closes the global activity.
                    GlobalActivity.getInstance().finish();
                }
            });
        }
    }

    /**
     * Reads the comments switch from the cached config; a missing level at any depth gives false.
     */
    public boolean isFeatureEnabled() {
        if (cache.getProfile() != null &&
                cache.getProfile().getData() != null &&
                cache.getProfile().getData().getConfig() != null &&
                cache.getProfile().getData().getConfig().getComments() != null &&
                cache.getProfile().getData().getConfig().getComments().isEnabled() != null) {

            return cache.getProfile().getData().getConfig().getComments().isEnabled();
        }

        return false;
    }

    /**
     * A missing level gives true, so ads stay on until the config turns them off.
     */
    public boolean isAdsEnabled() {
        if (cache.getProfile() != null &&
                cache.getProfile().getData() != null &&
                cache.getProfile().getData().getConfig() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings().getDisplayAds() != null) {

            return cache.getProfile().getData().getConfig().getGeneralSettings().getDisplayAds();
        }

        return true;
    }

    /**
     * Compares names with equals on the stored entry, so every stored entry needs a non-null name.
     * Logo and website are compared through equalsNullSafe.
     */
    public boolean hasMatchingEntry(String name, String logoUrl, String website) {
        for (TeamInfo entry : historyEntries) {
            if (entry.getName().equals(name) &&
                    PlayerViewHelper.equalsNullSafe(entry.getLogoUrl(), logoUrl) &&
                    PlayerViewHelper.equalsNullSafe(entry.getWebsite(), website)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces all four in-memory lists with the store's current values. Until this runs, the
     * fields hold the empty lists they started with.
     */
    public void loadFromStorage() {
        favorites = serverConfig.getWatchedPlayers();
        history = serverConfig.getRecentFilters();
        recentEntries = serverConfig.getFavoriteFilters();
        historyEntries = serverConfig.getFavoritePlayers();
    }

    /**
     * Starts three independent requests whose completion order is not fixed, each handled on the
     * main thread.
     */
    public void refreshAll(){
        Disposable settingsDisposable = api.getAppSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<ConfigResponse>(false, false) {
                    @Override
                    public void onNext(ConfigResponse data) {
                        // The update dialog, server URL and services are handled only when general
                        // settings are present, but the profile is always cached, applied and
                        // saved.
                        if (data.getData() != null &&
                                data.getData().getConfig() != null &&
                                data.getData().getConfig().getGeneralSettings() != null) {
                            showUpdateDialog(data.getData().getConfig().getGeneralSettings().getVersions());
                            setServerUrl(data.getData().getConfig().getMainHost());
                            initServices();
                        }

                        cache.setProfile(data);
                        applyConfig();
                        serverConfig.saveAppSettings(data);
                    }
                });
        disposables.add(settingsDisposable);

        Disposable playersDisposable = api.getAllVersions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<PlayerInfo>(false, false) {
                    @Override
                    public void onNext(PlayerInfo data) {
                        // cacheLeagues always sets the tag list, so the loop below never sees null
                        // tags. Each tag starts its own version request.
                        cacheLeagues(data.getPlayerYears());
                        for (String tag : cache.getTags()) {
                            fetchAndCache(tag);
                        }
                    }
                });
        disposables.add(playersDisposable);

        Disposable leaguesDisposable = api.downloadFile("https://www.leaguedata.example/api/getLeaguesAndClubsFull").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<ResponseBody>(false, false) {
                    @Override
                    public void onNext(ResponseBody body) {
                        // If reading the body throws, setLeaguesJson is not called and the leagues
                        // data stays as it was.
                        try {
                            DataRepository.setLeaguesJson(body.string());
                        } catch (Exception ignored) {

                        }
                    }
                });
        disposables.add(leaguesDisposable);
    }

    /**
     * Prepends the group and drops the oldest entry past 100, then saves and reassigns the list
     * from the store. Groups with null filters are ignored, and no duplicate check is made.
     */
    public void addRecentEntry(FilterGroup entry) {
        if (entry == null || entry.getFilters() == null) {
            return;
        }
        recentEntries.add(0, entry);
        if (recentEntries.size() > 100) {
            recentEntries.remove(recentEntries.size() - 1);
        }
        serverConfig.saveFavoriteFilters(recentEntries);
        recentEntries = serverConfig.getFavoriteFilters();
    }

    /**
     * Same prepend, cap at 100, save and reload as addRecentEntry, for team entries; only a null
     * entry is ignored.
     */
    public void addHistoryEntry(TeamInfo entry) {
        if (entry == null) {
            return;
        }
        historyEntries.add(0, entry);
        if (historyEntries.size() > 100) {
            historyEntries.remove(historyEntries.size() - 1);
        }
        serverConfig.saveFavoritePlayers(historyEntries);
        historyEntries = serverConfig.getFavoritePlayers();
    }

    /**
     * Removes earlier selections matching this one's filters, then prepends it, so a repeated
     * selection moves to the front. With 100 entries and no duplicate, the new entry makes 101 and
     * the last one is dropped.
     */
    public void addHistory(FilterSelection entry){
        if (entry == null || entry.getFilters() == null) {
            return;
        }
        removeDuplicateHistory(entry, history);
        history.add(0, entry);
        if (history.size() > 100) {
            history.remove(history.size()-1);
        }


        serverConfig.saveRecentFilters(history);
        history = serverConfig.getRecentFilters();
    }

    /**
     * Removes cards with the same id before prepending, then caps the list at 100 and saves.
     * Unlike the other add methods, it does not reassign the list from the store afterwards.
     */
    public void addFavorite(PlayerCard card) {
        removeDuplicateFavorites(card, favorites);
        favorites.add(0, card);
        if (favorites.size() > 100) {
            favorites.remove(favorites.size()-1);
        }


        serverConfig.saveWatchedPlayers(favorites);
    }

    /**
     * Indexes at or past the end are ignored. After a removal the list is saved and reassigned
     * from the store.
     */
    public void removeRecentAt(int index) {
        if (recentEntries.size() <= index) {
            return;
        }
        recentEntries.remove(index);
        serverConfig.saveFavoriteFilters(recentEntries);
        recentEntries = serverConfig.getFavoriteFilters();
    }

    /**
     * Removes only the first entry that matches all three values, using the same comparison as
     * hasMatchingEntry. No match leaves both the list and the store untouched.
     */
    public void removeMatchingEntry(String name, String logoUrl, String website) {
        int foundIndex = -1;
        for (int i = 0; i < historyEntries.size(); i++) {
            if (historyEntries.get(i).getName().equals(name) &&
                    PlayerViewHelper.equalsNullSafe(historyEntries.get(i).getLogoUrl(), logoUrl) &&
                    PlayerViewHelper.equalsNullSafe(historyEntries.get(i).getWebsite(), website)) {
                foundIndex = i;
                break;
            }
        }

        if (foundIndex == -1) {
            return;
        }

        historyEntries.remove(foundIndex);
        serverConfig.saveFavoritePlayers(historyEntries);
        historyEntries = serverConfig.getFavoritePlayers();
    }

    /**
     * Takes the config's minute value, raises it to at least 1 and converts it to milliseconds: 5
     * gives 300000 and 0 gives 60000. Without the value it returns 720000, twelve minutes.
     */
    public long getUpdateIntervalMs() {
        long defaultTimeout = 12 * 60 * 1000;

        if (cache.getProfile() != null &&
                cache.getProfile().getData() != null &&
                cache.getProfile().getData().getConfig() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings().getIam() != null) {

            int value = cache.getProfile().getData().getConfig().getGeneralSettings().getIam();
            if (value < 1) {
                value = 1;
            }

            return value * 60 * 1000;
        }

        return defaultTimeout;
    }

    /**
     * Takes the config's seconds value, raised to at least 10: 3 gives 10000 and 30 gives 30000.
     * Without the value it returns 20000.
     */
    public long getTimeoutMs() {
        long defaultTimeout = 20 * 1000;

        if (cache.getProfile() != null &&
                cache.getProfile().getData() != null &&
                cache.getProfile().getData().getConfig() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings().getTimeout() != null) {

            int value = cache.getProfile().getData().getConfig().getGeneralSettings().getTimeout();
            if (value < 10) {
                value = 10;
            }

            return value * 1000;
        }

        return defaultTimeout;
    }

    /**
     * Returns the search delay value from the config, or 0 when any level is missing.
     */
    public long getMinVersion() {
        if (cache.getProfile() != null &&
                cache.getProfile().getData() != null &&
                cache.getProfile().getData().getConfig() != null &&
                cache.getProfile().getData().getConfig().getSearch() != null &&
                cache.getProfile().getData().getConfig().getSearch().getDelay() != null) {

            return cache.getProfile().getData().getConfig().getSearch().getDelay();
        }

        return 0;
    }

    /**
     * Returns the first cached version in the league whose formatted vid equals playerId. Returns
     * null when either argument is null, the league is not cached or nothing matches.
     */
    public PlayerVersion findPlayer(String leagueId, String playerId) {
        if (leagueId == null || playerId == null ||
                !cache.getCache().containsKey(leagueId) ||
                cache.getCache().get(leagueId) == null) {
            return null;
        }
        for (PlayerVersion version : cache.getCache().get(leagueId)) {
            if (PlayerViewHelper.formatIdOrDash(version.getVid()).equals(playerId)) {
                return version;
            }
        }
        return null;
    }

    public boolean isApptrSource() {
        if (cache.getProfile() != null &&
                cache.getProfile().getData() != null &&
                cache.getProfile().getData().getConfig() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings().getAdsType() != null) {

            // Compares the ads type to "apptr" ignoring case; a missing level gives true.
            return cache.getProfile().getData().getConfig().getGeneralSettings().getAdsType().equalsIgnoreCase("apptr");
        }

        return true;
    }

    public boolean isTestMode() {
        if (cache.getProfile() != null &&
                cache.getProfile().getData() != null &&
                cache.getProfile().getData().getConfig() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings() != null &&
                cache.getProfile().getData().getConfig().getGeneralSettings().getOpenAds() != null) {
            // Reads the open-ads flag; a missing level gives false.
            return cache.getProfile().getData().getConfig().getGeneralSettings().getOpenAds();
        }

        return false;
    }

    private void initServices() {
        new BoolHolder();
    }

    /**
     * The getters return the live fields, not copies. Most add and remove methods reassign their
     * list field from the store, so a list reference held by a caller can stop being the one the
     * repository uses.
     */
    public SessionData getCache() {
        return cache;
    }

    public ArrayList<FilterGroup> getRecentEntries() {
        return recentEntries;
    }

    public List<TeamInfo> getHistoryEntries() {
        return historyEntries;
    }

    public ArrayList<FilterSelection> getHistory() {
        return history;
    }

    public ArrayList<PlayerCard> getFavorites() {
        return favorites;
    }
}
