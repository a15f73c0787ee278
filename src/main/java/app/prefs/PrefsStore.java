/*
 * Persists app settings and cached objects in two Android SharedPreferences files: the app's
 * default preferences and a private file named backup_preferences. Static methods read and write
 * simple values such as language, host, counters, rating and consent flags. Instance methods turn
 * larger objects into JSON with Gson and parse them back. Every write goes through an editor's
 * apply(), and every getter has a fallback for an absent key. The JSON getters turn a missing,
 * empty or malformed value into null or an empty list. Filter lists pass through private
 * converters that wrap each FilterItem in a FilterItemHolder before storage and unwrap it after
 * reading.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.api.model.ConfigResponse;
import app.filter2.FilterGroup;
import app.filter2.FilterItem;
import app.filter2.FilterItemHolder;
import app.filter2.FilterOptions;
import app.filter2.FilterSection;
import app.filter2.FilterSelection;
import app.model.squad.TeamInfo;
import app.player.PlayerCard;
import app.util.LanguageManager;
import app.util.Tracer;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.login.LoginData;
import com.syrovik.app.model.squad.SquadLineup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

public class PrefsStore {

    public static boolean isEnabled() {
        return true;
    }

    /**
     * A null language returns before an editor is opened, so the stored choice is left unchanged.
     * The key comes from a string resource that getDeviceLanguage also reads.
     */
    public static void saveLanguage(String lang) {
        if (lang == null)
            return;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(App.getStringById(R.string.preference_language_key), lang);
        editor.apply();
    }

    /**
     * A saved language wins; otherwise the default is built from the locale's country code, not
     * its language code. For example, a de_DE locale gives "DE", which
     * LanguageManager.valueFromCode maps.
     */
    public static String getDeviceLanguage() {
        Locale locale = App.getAppContext().getResources().getConfiguration().locale;
        String deviceLanguage = locale.getCountry().toUpperCase();

        String defaultValue = LanguageManager.valueFromCode(deviceLanguage);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        return prefs.getString(App.getStringById(R.string.preference_language_key), defaultValue);
    }

    public static void saveMainHost(String mainHost) {
        // Uses the framework android.preference.PreferenceManager rather than the imported
        // androidx one; both open the app's default preferences file, so the value sits beside the
        // other default-file keys.
        android.content.SharedPreferences.Editor editor = android.preference.PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).edit();
        editor.putString("preferences.main.host", mainHost);
        editor.apply();
    }

    public static void savePlayersSortingType(int type) {
        android.content.SharedPreferences.Editor editor = android.preference.PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
        editor.putInt("preferences.players.stats.sorting.type.key", type);
        editor.apply();
    }

    public static void saveUsersContentAgreement(boolean agreed) {
        android.content.SharedPreferences.Editor editor = android.preference.PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
        // Agreement is stored as a fixed marker string, and revoking stores an empty string rather
        // than removing the key.
        if (agreed)
            editor.putString("preferences.users.content.agreement.agreed", "1.4");
        else
            editor.putString("preferences.users.content.agreement.agreed", "");
        editor.apply();
    }

    public static void saveUsersContentAgreementJustRevoked(boolean justRevoked) {
        // Logs the new value through Tracer before writing it.
        Tracer.trace("consent -> saveUsersContentAgreementJustRevoked() " + justRevoked);
        android.content.SharedPreferences.Editor editor = android.preference.PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).edit();
        editor.putBoolean("preferences.users.content.agreement.just.revoked", justRevoked);
        editor.apply();
    }

    public static int getKeyboardHeight() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        // When no keyboard height has been stored, falls back to the pixel size of the emoji panel
        // height dimension.
        int defaultValue = App.getDimensionPixelSize(R.dimen.emoji_panel_height);
        return prefs.getInt("preferences.keyboard.key", defaultValue);
    }

    public static void incrementAppStartsAmount() {
        // Read-then-write: the current count (0 if never stored) plus one is written back. For
        // example, 9 becomes 10, the first value hasEnoughAppStarts accepts.
        int startsAmount = getAppStartsAmount();
        PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .edit()
                .putInt("preferences.key_app_starts_amount", startsAmount + 1)
                .apply();
    }

    public static boolean hasEnoughAppStarts() {
        // The threshold is inclusive, so a count of exactly 10 already returns true.
        return getAppStartsAmount() >= 10;
    }

    public static void saveLastDetectedPremiumStatus(boolean isPremium) {
        PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .edit()
                .putBoolean("preferences.last.detected.premium.status.key", isPremium)
                .apply();
    }

    /**
     * Stores the raw millisecond value; getLastRateDate returns 0 until this has been called.
     */
    public static void saveLastRateDate(long dateMs) {
        PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .edit()
                .putLong("preferences.key_last_rate_date", dateMs)
                .apply();
    }

    public static void saveRateWasSet(boolean wasSet) {
        PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .edit()
                .putBoolean("preferences.key_rate_was_set", wasSet)
                .apply();
    }

    public static int getAppStartsAmount() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .getInt("preferences.key_app_starts_amount", 0);
    }

    public static boolean isLastDetectedPremiumStatus() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .getBoolean("preferences.last.detected.premium.status.key", false);
    }

    public static long getLastRateDate() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .getLong("preferences.key_last_rate_date", 0);
    }

    public static String getMainHost() {
        // Falls back to a built-in host URL until saveMainHost stores one.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).getString("preferences.main.host", "https://www.mainhost.example");
    }

    public static int getPlayersSortingType() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getInt("preferences.players.stats.sorting.type.key", 312);
    }

    public static boolean isRateWasSet() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .getBoolean("preferences.key_rate_was_set", false);
    }

    public static boolean hasAgreedUsersContent() {
        // Reads with an empty-string default. A missing key, a revoked agreement, and any stored
        // value other than the marker written on agreement all give false.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getString("preferences.users.content.agreement.agreed", "").equals("1.4");
    }

    public static boolean isUsersContentAgreementJustRevoked() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .getBoolean("preferences.users.content.agreement.just.revoked", false);
    }

    public void saveBuilderSquad(SquadLineup squad) {
        if (squad == null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
            SharedPreferences.Editor editor = prefs.edit();
            // Passing null to putString removes the key, so getBuilderSquad then finds its empty
            // default and returns null.
            editor.putString("preferences.builder.squad.data.key", null);
            editor.apply();
            return;
        }

        String json = new Gson().toJson(squad, new TypeToken<SquadLineup>() {
        }.getType());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("preferences.builder.squad.data.key", json);
        editor.apply();
    }

    public void saveCurrency(String currency) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(App.getStringById(R.string.preference_currency_key), currency);
        editor.apply();
    }

    public void saveFavoriteFilters(List<FilterGroup> filters) {
        // A null list is ignored rather than clearing the stored favorites; an empty list is
        // stored as an empty JSON array.
        if (filters == null)
            return;

        Gson parser = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise drop. Without it Gson would read elements back as untyped maps instead of
        // FilterSection objects.
        Type type = new TypeToken<List<FilterSection>>() {
        }.getType();
        // Groups are first converted to FilterSection/FilterItemHolder form, the same shape
        // getFavoriteFilters parses, so the two must stay in step.
        String json = parser.toJson(toFavoriteFilters(filters), type);

        // Favorites, recent filters, the user and watched players live in the backup_preferences
        // file, not the default preferences, so their getters must read that same file.
        SharedPreferences.Editor editor = getBackupPreferences().edit();
        editor.putString("preferences.favorite.filters", json);
        editor.apply();
    }

    public void saveFavoritePlayers(ArrayList<TeamInfo> players) {
        if (players == null)
            return;

        Gson parser = new Gson();
        Type type = new TypeToken<ArrayList<TeamInfo>>() {
        }.getType();
        String json = parser.toJson(players, type);

        SharedPreferences.Editor editor = getBackupPreferences().edit();
        editor.putString("preferences.favorite.players", json);
        editor.apply();
    }

    public void saveRecentFilters(List<FilterSelection> filters) {
        if (filters == null)
            return;

        Gson parser = new Gson();
        Type type = new TypeToken<List<FilterOptions>>() {
        }.getType();
        // Each FilterSelection becomes one FilterOptions entry, in list order (see
        // toRecentFilters).
        String json = parser.toJson(toRecentFilters(filters), type);

        SharedPreferences.Editor editor = getBackupPreferences().edit();
        editor.putString("preferences.recent.filters", json);
        editor.apply();
    }

    public void saveAppSettings(ConfigResponse response) {
        // A null response leaves the previously cached settings in place, so getAppSettings keeps
        // returning them.
        if (response == null)
            return;

        String json = new Gson().toJson(response, new TypeToken<ConfigResponse>() {
        }.getType());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("preferences.app.settings", json);
        editor.apply();
    }

    public void saveUser(LoginData user) {
        // A null user writes a null string, which removes the key; getUser then returns null and
        // isLoggedIn returns false.
        String json = null;
        if (user != null) {
            Type type = new TypeToken<LoginData>() {
            }.getType();
            json = new Gson().toJson(user, type);
        }

        SharedPreferences.Editor editor = getBackupPreferences().edit();
        editor.putString("preferences.user", json);
        editor.apply();
    }

    public void saveWatchedPlayers(List<PlayerCard> playerCards) {
        if (playerCards == null)
            return;

        Gson parser = new Gson();
        Type type = new TypeToken<List<PlayerCard>>() {
        }.getType();
        String json = parser.toJson(playerCards, type);

        SharedPreferences.Editor editor = getBackupPreferences().edit();
        editor.putString("preferences.watched.players", json);
        editor.apply();
    }

    public boolean isLoggedIn() {
        LoginData user = getUser();
        // Needs both a parsable stored user and a non-null token; a user saved without a token
        // counts as logged out.
        return user != null && user.getToken() != null;
    }

    public SquadLineup getBuilderSquad() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());

        // The empty default sends a missing key through the same early return as an empty stored
        // value.
        String json = prefs.getString("preferences.builder.squad.data.key", "");
        if (json == null || json.length() == 0)
            return null;

        Gson parser = new Gson();
        Type type = new TypeToken<SquadLineup>() {
        }.getType();
        // Any exception thrown while parsing is swallowed and reported as null, the same as no
        // squad.
        try {
            SquadLineup squad = parser.fromJson(json, type);
            return squad;
        } catch (Exception e) {
            return null;
        }
    }

    public String getCurrency() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        // Shares its resource key with saveCurrency; "2" is returned until a currency has been
        // stored.
        String defaultValue = "2";
        return prefs.getString(App.getStringById(R.string.preference_currency_key), defaultValue);
    }

    public ArrayList<TeamInfo> getFavoritePlayers() {
        String json = getBackupPreferences().getString("preferences.favorite.players", "");
        if (json == null || json.length() == 0)
            return new ArrayList<>();

        Gson parser = new Gson();
        Type type = new TypeToken<ArrayList<TeamInfo>>() {
        }.getType();
        ArrayList<TeamInfo> players;
        // A parse failure is replaced by an empty list.
        try {
            players = parser.fromJson(json, type);
        } catch (Exception e) {
            players = new ArrayList<>();
        }
        return players;
    }

    public ArrayList<FilterGroup> getFavoriteFilters() {
        String json = getBackupPreferences().getString("preferences.favorite.filters", "");
        if (json == null || json.length() == 0)
            return new ArrayList<>();

        Gson parser = new Gson();
        Type type = new TypeToken<List<FilterSection>>() {
        }.getType();
        List<FilterSection> filters;
        try {
            // Gson returns null for a JSON null literal; fromFavoriteFilters turns that into an
            // empty list.
            filters = parser.fromJson(json, type);
        } catch (Exception e) {
            filters = new ArrayList<>();
        }
        return fromFavoriteFilters(filters);
    }

    public ArrayList<FilterSelection> getRecentFilters() {
        String json = getBackupPreferences().getString("preferences.recent.filters", "");
        if (json == null || json.length() == 0)
            return new ArrayList<>();

        Gson parser = new Gson();
        Type type = new TypeToken<List<FilterOptions>>() {
        }.getType();
        List<FilterOptions> options;
        // Only JsonSyntaxException and NullPointerException are caught here, whereas the
        // neighbouring getters catch every Exception. Any other exception thrown by Gson reaches
        // the caller.
        try {
            options = parser.fromJson(json, type);
        } catch (JsonSyntaxException | NullPointerException e) {
            options = new ArrayList<>();
        }
        // A null result from Gson also ends as an empty list, because fromRecentFilters checks for
        // null.
        return fromRecentFilters(options);
    }

    /**
     * Reads the cached config from the default preferences, where saveAppSettings writes it.
     * Returns null when nothing is cached or parsing throws.
     */
    public ConfigResponse getAppSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());

        String json = prefs.getString("preferences.app.settings", "");
        if (json == null || json.length() == 0)
            return null;

        Gson parser = new Gson();
        Type type = new TypeToken<ConfigResponse>() {
        }.getType();
        try {
            ConfigResponse response = parser.fromJson(json, type);
            return response;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for a missing, empty or unparsable user; isLoggedIn relies on this to report
     * logged out.
     */
    public LoginData getUser() {
        String json = getBackupPreferences().getString("preferences.user", "");
        if (json == null || json.length() == 0)
            return null;

        Gson parser = new Gson();
        Type type = new TypeToken<LoginData>() {
        }.getType();
        try {
            LoginData user = parser.fromJson(json, type);
            return user;
        } catch (Exception e) {
            return null;
        }
    }

    public ArrayList<PlayerCard> getWatchedPlayers() {
        String json = getBackupPreferences().getString("preferences.watched.players", "");
        if (json == null || json.length() == 0)
            return new ArrayList<>();

        Gson parser = new Gson();
        Type type = new TypeToken<List<PlayerCard>>() {
        }.getType();
        try {
            // Returns whatever Gson builds from the stored list, or an empty list if parsing
            // throws.
            return parser.fromJson(json, type);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private SharedPreferences getBackupPreferences() {
        // Opened by name with MODE_PRIVATE on each call. All backup-file reads and writes go
        // through here, so they always hit the same file name.
        return App.getInstance().getSharedPreferences("backup_preferences", Context.MODE_PRIVATE);
    }

    private ArrayList<FilterGroup> fromFavoriteFilters(List<FilterSection> filters) {
        ArrayList<FilterGroup> groups = new ArrayList<>();
        if (filters == null) {
            return groups;
        }

        // Each section becomes a FilterGroup of the same name holding every holder's active
        // filter, in order; null active filters are added as they are.
        for (FilterSection group : filters) {
            ArrayList<FilterItem> items = new ArrayList<>();
            for (FilterItemHolder option : group.getOptions()) {
                items.add(option.getActiveFilter());
            }
            groups.add(new FilterGroup(group.getName(), items));
        }
        return groups;
    }

    /**
     * Wraps each FilterItem of every group in a new FilterItemHolder, keeping the group name and
     * item order, to build the list that saveFavoriteFilters writes.
     */
    private ArrayList<FilterSection> toFavoriteFilters(List<FilterGroup> items) {
        ArrayList<FilterSection> sections = new ArrayList<>();
        if (items == null) {
            return sections;
        }

        for (FilterGroup group : items) {
            ArrayList<FilterItemHolder> holders = new ArrayList<>();
            for (FilterItem item : group.getFilters()) {
                holders.add(new FilterItemHolder(item));
            }
            sections.add(new FilterSection(group.getName(), holders));
        }
        return sections;
    }

    private ArrayList<FilterSelection> fromRecentFilters(List<FilterOptions> filters) {
        ArrayList<FilterSelection> selections = new ArrayList<>();
        if (filters == null) {
            return selections;
        }

        // Skips null entries and null option lists, drops holders whose active filter is null, and
        // omits selections left with no items. For example, stored entries [null, {options:[holder
        // with null filter]}, {options:[holder A, holder B]}] give one FilterSelection containing
        // A and B.
        for (FilterOptions fo : filters) {
            ArrayList<FilterItem> items = new ArrayList<>();
            if (fo == null || fo.getOptions() == null)
                continue;

            for (FilterItemHolder fih : fo.getOptions()) {
                if (fih.getActiveFilter() != null)
                    items.add(fih.getActiveFilter());
            }
            if (items.size() > 0)
                selections.add(new FilterSelection(items));
        }
        return selections;
    }

    /**
     * Produces one FilterOptions per selection, in the same order, with each item wrapped in a
     * FilterItemHolder. An empty selection is written as an empty option list, which
     * fromRecentFilters later drops.
     */
    private ArrayList<FilterOptions> toRecentFilters(List<FilterSelection> filters) {
        ArrayList<FilterOptions> options = new ArrayList<>();
        if (filters == null) {
            return options;
        }

        for (FilterSelection selection : filters) {
            ArrayList<FilterItemHolder> fihs = new ArrayList<>();
            for (FilterItem item : selection.getFilters()) {
                fihs.add(new FilterItemHolder(item));
            }
            options.add(new FilterOptions(fihs));
        }
        return options;
    }
}
