/*
 * Loads reference data for the filter, squad and chat screens from bundled JSON assets and caches
 * each set in static fields on first request. Each public getter checks its field for null and
 * calls a matching private loader, so data loads lazily on the calling thread and then stays for
 * the life of the process. When a loader throws before assigning, its field stays null and the
 * next getter call tries again; the club loader instead creates empty collections up front, so a
 * failed club load is not retried. Leagues and clubs can be parsed from a string passed to
 * setLeaguesJson instead of the asset, which only counts if set before the first league or club
 * access. Search methods filter the cached lists by case-insensitive substring, and the nation and
 * league lists carry synthetic header entries that are recognised by their label text.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.api.model.FilterNationsResponse;
import app.api.model.MenuItem2;
import app.api.model.MenuItemList;
import app.api.model.Player;
import app.comparator.ClubComparator;
import app.comparator.LeagueComparator;
import app.comparator.NationComparator;
import app.emoji.EmojiEntry;
import app.emoji.EmojiGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import app.response.LeaguesResponse;
import dataresponse.NameInfo;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.FilterClubModel;
import com.syrovik.app.model.FilterLeagueModel;
import com.syrovik.app.model.FilterNationModel;
import com.syrovik.app.model.not_obfuscated.FilterPlayStyleModel;
import com.syrovik.app.model.squad.FormationEntry;
import com.syrovik.app.model.squad.SquadPosition;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DataRepository {

    /**
     * Parsed emoji entries, minus those whose names contain tone2 to tone5; set together with
     * emojiGroups by loadEmojis.
     */
    private static ArrayList<EmojiEntry> emojis;
    private static ArrayList<EmojiGroup> emojiGroups;
    /**
     * Clubs keyed by the leagueid string of each data entry; each value is the fixed-size list
     * wrapped around that league's parsed array and holds the same objects that also go into
     * clubs.
     */
    private static HashMap<String, List<FilterClubModel>> clubsByLeague;
    /**
     * Stat menu entries; translateStatName matches their action against a stat name to find a
     * display name.
     */
    private static List<MenuItem2> filterStats;

    private static List<Object> placeholders = null;
    private static List<FormationEntry> formations = null;
    private static List<FilterNationModel> nations = null;
    private static List<FilterLeagueModel> leagues = null;
    private static List<FilterClubModel> clubs = null;
    private static List<SquadPosition> rppPositions = null;
    private static List<FilterPlayStyleModel> playStyles;
    private static List<FilterPlayStyleModel> playStylesSecond;
    /**
     * Outer key is a position as written in pos_stats_factor.json, inner key a stat name;
     * getPosStatsFactor lowercases the stat before lookup, so only lowercase inner keys can ever
     * be found.
     */
    private static HashMap<String, HashMap<String, Float>> posStatsFactors = null;
    private static List<NameInfo> positionsWithNames = null;

    /**
     * When non-null, loadClubs and loadLeagues parse this string instead of leagues_clubs.json;
     * for loadClubs it needs the same shape, a data array whose entries carry leagueid and clubs.
     */
    private static String leaguesJson = null;

    /**
     * Nation ids dropped by excludeNations; each is compared as its decimal string against a
     * nation's countryId, so an id written with leading zeros in the data would not match.
     */
    public static final int[] excludedNationIds = new int[]{ 41, 62, 64, 65, 69, 71, 74, 75, 86, 91, 94, 96, 100, 109, 121, 137, 139, 142, 151, 152, 153, 154, 159, 168, 169, 170, 172, 173, 174, 175, 176, 177, 179, 182, 184, 185, 187, 189, 193, 194, 196, 199, 200, 201, 202, 203, 204, 206, 212 };

    /**
     * Parses the asset as a JSON array of NameInfo; a null parse result, as for an empty file,
     * returns early and leaves positionsWithNames null so the next getter call retries.
     */
    private static void loadPositionsWithNames(Context context) {
        try {
            InputStream stream = context.getAssets().open("positions_with_names.json");
            Reader reader = new InputStreamReader(stream);
            NameInfo[] filterPositions = new Gson().fromJson(reader, NameInfo[].class);
            if (filterPositions == null) {
                return;
            }
            positionsWithNames = Arrays.asList(filterPositions);
            reader.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<NameInfo> getPositionsWithNames(Context context) {
        if (positionsWithNames == null) {
            loadPositionsWithNames(context);
        }
        return positionsWithNames;
    }

    /**
     * Builds the two-level map from a JSON object of objects, e.g. {"ST":{"finishing":1.2}} gives
     * posStatsFactors.get("ST").get("finishing") equal to 1.2f.
     */
    private static void loadPosStatsFactors(Context context) {
        try {
            String json = readStream(context.getAssets().open("pos_stats_factor.json"));
            JSONObject positions = new JSONObject(json);

            @SuppressWarnings("unchecked") Iterator<String> posIterator = positions.keys();
            HashMap<String, HashMap<String, Float>> temp = new HashMap<>();

            while (posIterator.hasNext()) {
                String pos = posIterator.next();
                JSONObject posObject = (JSONObject) positions.get(pos);
                Iterator<String> canBonusIterator = posObject.keys();
                HashMap<String, Float> tempL2 = new HashMap<>();
                while (canBonusIterator.hasNext()) {
                    String canBonus = canBonusIterator.next();
                    // Values must come back from JSONObject as Double to pass this cast; otherwise
                    // it throws, the catch below runs and the whole map is discarded.
                    Double valueDouble = (Double) posObject.get(canBonus);
                    Float value = valueDouble.floatValue();
                    tempL2.put(canBonus, value);
                }
                temp.put(pos, tempL2);
            }
            // Assigned only after the full build, so a failure partway through never exposes a
            // half-filled map.
            posStatsFactors = temp;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads with the application context if needed, then looks up the position exactly and the
     * stat lowercased; returns null when the position is absent or the stat has no factor for it.
     */
    public static Float getPosStatsFactor(String positionUpload, String statName) {
        if (posStatsFactors == null) {
            loadPosStatsFactors(App.getInstance().getApplicationContext());
        }

        HashMap<String, Float> level2 = posStatsFactors.get(positionUpload);
        if (level2 == null) {
            return null;
        }
        return level2.get(statName.toLowerCase());
    }

    /**
     * Builds the twelve localized category labels fresh on each call; getRolesForCategory
     * recognises exactly these strings, so the two lists must change together.
     */
    public static List<String> getRoleCategories() {
        List<String> categories = new ArrayList<>();
        categories.add(App.getStringById(R.string.role_category_gk));
        categories.add(App.getStringById(R.string.role_category_rb));
        categories.add(App.getStringById(R.string.role_category_lb));
        categories.add(App.getStringById(R.string.role_category_cb));
        categories.add(App.getStringById(R.string.role_category_cdm));
        categories.add(App.getStringById(R.string.role_category_cm));
        categories.add(App.getStringById(R.string.role_category_rm));
        categories.add(App.getStringById(R.string.role_category_lm));
        categories.add(App.getStringById(R.string.role_category_cam));
        categories.add(App.getStringById(R.string.role_category_rw));
        categories.add(App.getStringById(R.string.role_category_lw));
        categories.add(App.getStringById(R.string.role_category_st));

        return categories;
    }

    /**
     * Maps a localized category label to its role entries, the fourth Player argument being the
     * position code. Ids run 1 to 44 across all categories when rpp is "+" and 101 to 144
     * otherwise, the same role shifted by 100; e.g. the stopper in the CB category is "12" with
     * "+" and "112" with any other rpp. Roles sharing a label across categories, such as holding
     * in CDM and CM, still get distinct ids. An unmatched category gives an empty list; a null
     * category throws.
     */
    public static List<Player> getRolesForCategory(String category, String rpp) {
        List<Player> roles = new ArrayList<>();
        if (category.equals(App.getStringById(R.string.role_category_gk))) {
            roles.add(new Player(rpp.equals("+") ? "1" : "101", App.getStringById(R.string.role_goalkeeper), rpp, "GK"));
            roles.add(new Player(rpp.equals("+") ? "2" : "102", App.getStringById(R.string.role_sweeper_keeper), rpp, "GK"));
        } else if (category.equals(App.getStringById(R.string.role_category_rb))) {
            roles.add(new Player(rpp.equals("+") ? "3" : "103", App.getStringById(R.string.role_fullback), rpp, "RB"));
            roles.add(new Player(rpp.equals("+") ? "4" : "104", App.getStringById(R.string.role_falseback), rpp, "RB"));
            roles.add(new Player(rpp.equals("+") ? "5" : "105", App.getStringById(R.string.role_wingback), rpp, "RB"));
            roles.add(new Player(rpp.equals("+") ? "6" : "106", App.getStringById(R.string.role_attacking_wingback), rpp, "RB"));
        } else if (category.equals(App.getStringById(R.string.role_category_lb))) {
            roles.add(new Player(rpp.equals("+") ? "7" : "107", App.getStringById(R.string.role_fullback), rpp, "LB"));
            roles.add(new Player(rpp.equals("+") ? "8" : "108", App.getStringById(R.string.role_falseback), rpp, "LB"));
            roles.add(new Player(rpp.equals("+") ? "9" : "109", App.getStringById(R.string.role_wingback), rpp, "LB"));
            roles.add(new Player(rpp.equals("+") ? "10" : "110", App.getStringById(R.string.role_attacking_wingback), rpp, "LB"));
        } else if (category.equals(App.getStringById(R.string.role_category_cb))) {
            roles.add(new Player(rpp.equals("+") ? "11" : "111", App.getStringById(R.string.role_defender), rpp, "CB"));
            roles.add(new Player(rpp.equals("+") ? "12" : "112", App.getStringById(R.string.role_stopper), rpp, "CB"));
            roles.add(new Player(rpp.equals("+") ? "13" : "113", App.getStringById(R.string.role_ball_playing_defender), rpp, "CB"));
        } else if (category.equals(App.getStringById(R.string.role_category_cdm))) {
            roles.add(new Player(rpp.equals("+") ? "14" : "114", App.getStringById(R.string.role_holding), rpp, "CDM"));
            roles.add(new Player(rpp.equals("+") ? "15" : "115", App.getStringById(R.string.role_centre_half), rpp, "CDM"));
            roles.add(new Player(rpp.equals("+") ? "16" : "116", App.getStringById(R.string.role_deep_lying_playmaker), rpp, "CDM"));
            roles.add(new Player(rpp.equals("+") ? "17" : "117", App.getStringById(R.string.role_wide_half), rpp, "CDM"));
        } else if (category.equals(App.getStringById(R.string.role_category_cm))) {
            roles.add(new Player(rpp.equals("+") ? "18" : "118", App.getStringById(R.string.role_box_to_box), rpp, "CM"));
            roles.add(new Player(rpp.equals("+") ? "19" : "119", App.getStringById(R.string.role_holding), rpp, "CM"));
            roles.add(new Player(rpp.equals("+") ? "20" : "120", App.getStringById(R.string.role_deep_lying_playmaker), rpp, "CM"));
            roles.add(new Player(rpp.equals("+") ? "21" : "121", App.getStringById(R.string.role_playmaker), rpp, "CM"));
            roles.add(new Player(rpp.equals("+") ? "22" : "122", App.getStringById(R.string.role_half_winger), rpp, "CM"));
        } else if (category.equals(App.getStringById(R.string.role_category_rm))) {
            roles.add(new Player(rpp.equals("+") ? "23" : "123", App.getStringById(R.string.role_winger), rpp, "RM"));
            roles.add(new Player(rpp.equals("+") ? "24" : "124", App.getStringById(R.string.role_wide_midfielder), rpp, "RM"));
            roles.add(new Player(rpp.equals("+") ? "25" : "125", App.getStringById(R.string.role_wide_playmaker), rpp, "RM"));
            roles.add(new Player(rpp.equals("+") ? "26" : "126", App.getStringById(R.string.role_inside_forward), rpp, "RM"));
        } else if (category.equals(App.getStringById(R.string.role_category_lm))) {
            roles.add(new Player(rpp.equals("+") ? "27" : "127", App.getStringById(R.string.role_winger), rpp, "LM"));
            roles.add(new Player(rpp.equals("+") ? "28" : "128", App.getStringById(R.string.role_wide_midfielder), rpp, "LM"));
            roles.add(new Player(rpp.equals("+") ? "29" : "129", App.getStringById(R.string.role_wide_playmaker), rpp, "LM"));
            roles.add(new Player(rpp.equals("+") ? "30" : "130", App.getStringById(R.string.role_inside_forward), rpp, "LM"));
        } else if (category.equals(App.getStringById(R.string.role_category_cam))) {
            roles.add(new Player(rpp.equals("+") ? "31" : "131", App.getStringById(R.string.role_playmaker), rpp, "CAM"));
            roles.add(new Player(rpp.equals("+") ? "32" : "132", App.getStringById(R.string.role_shadow_striker), rpp, "CAM"));
            roles.add(new Player(rpp.equals("+") ? "33" : "133", App.getStringById(R.string.role_half_winger), rpp, "CAM"));
            roles.add(new Player(rpp.equals("+") ? "34" : "134", App.getStringById(R.string.role_classic_10), rpp, "CAM"));
        } else if (category.equals(App.getStringById(R.string.role_category_rw))) {
            roles.add(new Player(rpp.equals("+") ? "35" : "135", App.getStringById(R.string.role_winger), rpp, "RW"));
            roles.add(new Player(rpp.equals("+") ? "36" : "136", App.getStringById(R.string.role_inside_forward), rpp, "RW"));
            roles.add(new Player(rpp.equals("+") ? "37" : "137", App.getStringById(R.string.role_wide_playmaker), rpp, "RW"));
        } else if (category.equals(App.getStringById(R.string.role_category_lw))) {
            roles.add(new Player(rpp.equals("+") ? "38" : "138", App.getStringById(R.string.role_winger), rpp, "LW"));
            roles.add(new Player(rpp.equals("+") ? "39" : "139", App.getStringById(R.string.role_inside_forward), rpp, "LW"));
            roles.add(new Player(rpp.equals("+") ? "40" : "140", App.getStringById(R.string.role_wide_playmaker), rpp, "LW"));
        } else if (category.equals(App.getStringById(R.string.role_category_st))) {
            roles.add(new Player(rpp.equals("+") ? "41" : "141", App.getStringById(R.string.role_advanced_forward), rpp, "ST"));
            roles.add(new Player(rpp.equals("+") ? "42" : "142", App.getStringById(R.string.role_poacher), rpp, "ST"));
            roles.add(new Player(rpp.equals("+") ? "43" : "143", App.getStringById(R.string.role_false_9), rpp, "ST"));
            roles.add(new Player(rpp.equals("+") ? "44" : "144", App.getStringById(R.string.role_target_forward), rpp, "ST"));
        }

        return roles;
    }

    /**
     * Loads with the application context rather than a caller-supplied one; returns null while
     * rpp_positions.json cannot be parsed.
     */
    public static List<SquadPosition> getRppPositions() {
        if (rppPositions == null) {
            loadRppPositions(App.getInstance().getApplicationContext());
        }
        return rppPositions;
    }

    /**
     * Returns a new list laid out as: top header, the leagues whose ids appear in top_leagues_ids
     * (in resource order, compared ignoring case, first match each), an all header, then every
     * league again in incoming order, so top leagues appear twice as the same objects. The all
     * header goes at fixed index 6, directly after the top block when five ids matched: with five
     * matches the list is header at 0, top leagues at 1 to 5, all at 6, the full list from 7. With
     * no match, no headers are added.
     */
    private static ArrayList<FilterLeagueModel> withTopLeagues(List<FilterLeagueModel> leagues) {
        ArrayList<FilterLeagueModel> newLeagues = new ArrayList<>();
        boolean containsTop = false;
        for (String id : new ArrayList<>(Arrays.asList(App.getStringArrayById(R.array.top_leagues_ids)))) {
            for (int i = 0; i < leagues.size(); i++) {
                if (leagues.get(i).getLeagueId().equalsIgnoreCase(id)) {
                    newLeagues.add(leagues.get(i));
                    containsTop = true;
                    break;
                }
            }
        }
        newLeagues.addAll(leagues);
        if (containsTop) {
            // Headers carry a null league id and are recognised later only by label, through
            // isLeagueHeader.
            FilterLeagueModel topMods = new FilterLeagueModel(null, App.getStringById(R.string.leagues_header_top));
            FilterLeagueModel all = new FilterLeagueModel(null, App.getStringById(R.string.leagues_header_all));
            newLeagues.add(0, topMods);
            newLeagues.add(6, all);
        }
        return newLeagues;
    }

    /**
     * Same layout as withTopLeagues, but matched by country name against popular_nations, and both
     * headers are added even when nothing matches. The all header index counts configured names,
     * not matches: with eight names all found, the top header is at 0, popular nations at 1 to 8,
     * the all header at 9, then every nation.
     */
    private static List<FilterNationModel> withPopularNations(List<FilterNationModel> nations) {
        ArrayList<FilterNationModel> newNations = new ArrayList<>();
        ArrayList<String> popularNations = new ArrayList<>(Arrays.asList(App.getStringArrayById(R.array.popular_nations)));
        for (String id : popularNations) {
            for (int i = 0; i < nations.size(); i++) {
                if (nations.get(i).getCountryName().equalsIgnoreCase(id)) {
                    newNations.add(nations.get(i));
                    break;
                }
            }
        }
        newNations.addAll(nations);

        FilterNationModel topNations = new FilterNationModel(null, App.getStringById(R.string.nations_header_top));
        // The all header reuses the leagues all label, and isNationHeader checks that same string.
        FilterNationModel all = new FilterNationModel(null, App.getStringById(R.string.leagues_header_all));
        newNations.add(0, topNations);
        newNations.add(popularNations.size() + 1, all);

        return newNations;
    }

    /**
     * Scans the filter stat menu for an entry whose action equals the given name ignoring case and
     * returns its display name; the input comes back unchanged when no entry matches. Loads the
     * menu on first use.
     */
    public static String translateStatName(String eaName) {
        List<MenuItem2> filterStats = DataRepository.getFilterStats();
        for (MenuItem2 filterStat : filterStats) {
            if (filterStat.getAction() != null && filterStat.getAction().equalsIgnoreCase(eaName)) {
                return filterStat.getName();
            }
        }

        return eaName;
    }

    /**
     * Headers are recognised only by label text, so a real league whose name equals either label
     * would also count as a header; the name must be non-null.
     */
    public static boolean isLeagueHeader(FilterLeagueModel l) {
        String name = l.getLeagueName();
        return name.equals(App.getStringById(R.string.leagues_header_top)) || name.equals(App.getStringById(R.string.leagues_header_all));
    }

    public static boolean isNationHeader(FilterNationModel n) {
        String name = n.getCountryName();
        return name.equals(App.getStringById(R.string.nations_header_top)) || name.equals(App.getStringById(R.string.leagues_header_all));
    }


    /**
     * Parses builder_formations.json as an array; the local array shadows the static field, hence
     * the class-qualified assignment below.
     */
    private static void loadFormations(Context context) {
        try {
            InputStream stream = context.getAssets().open("builder_formations.json");
            Reader reader = new InputStreamReader(stream);
            Gson parser = new Gson();
            FormationEntry[] formations = parser.fromJson(reader, FormationEntry[].class);
            if (formations == null) {
                return;
            }
            DataRepository.formations = Arrays.asList(formations);
            reader.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the getters, this is public and unconditional: each call rebuilds both lists from the
     * asset and replaces the cached ones. The file is read as UTF-8 and its lines are joined
     * without separators before being parsed as one JSONObject whose values are emoji objects.
     */
    public static void loadEmojis() {
        ArrayList<EmojiEntry> emojis = new ArrayList<>();
        ArrayList<EmojiGroup> groups = new ArrayList<>();
        try {

            InputStream stream = App.getAppContext().getAssets().open("emojis.json");
            Reader reader = new InputStreamReader(stream);

            BufferedReader streamReader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            StringBuilder responseStrBuilder = new StringBuilder();

            String inputStr;
            while ((inputStr = streamReader.readLine()) != null) {
                responseStrBuilder.append(inputStr);
            }

            JSONObject dataJN = new JSONObject(responseStrBuilder.toString());

            Gson parser = new Gson();
            @SuppressWarnings("unchecked") Iterator<String> keys = dataJN.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is turned back into a string and parsed on its own, so a
                // JsonParseException from one entry is swallowed below and drops only that entry.
                String obj = dataJN.get(key).toString();
                try {
                    // Only names containing tone2 through tone5 are dropped below; a tone1 variant
                    // passes and is kept.
                    EmojiEntry entry = parser.fromJson(obj, EmojiEntry.class);

                    // skip toneX emoji!
                    if (entry.getName().contains("tone2") ||
                            entry.getName().contains("tone3") ||
                            entry.getName().contains("tone4") ||
                            entry.getName().contains("tone5")) {
                        continue;
                    }

                    // The JSON object key is stored on the entry; getEmojiChar looks up by name,
                    // not by this key.
                    entry.setKey(key);
                    emojis.add(entry);

                    addEmojiToGroup(groups, entry);
                } catch (JsonParseException ignored) {
                }
            }
            // Both caches are replaced only after the loop finishes, so a failure while reading or
            // parsing leaves the previous values, or null, in place.
            DataRepository.emojis = emojis;
            DataRepository.emojiGroups = groups;
            reader.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MenuItemList is assigned to a List<MenuItem2> field, so it is a list type; any exception is
     * swallowed silently and filterStats stays null, making the next getter call retry.
     */
    private static void loadFilterStats() {
        try {
            AssetManager assetManager = App.getInstance().getApplicationContext().getAssets();

            //Open JSON file from assets
            InputStream inputStream = assetManager.open("filter_stats.json");

            //Create parser
            Gson parser = new Gson();

            Reader reader = new InputStreamReader(inputStream);
            MenuItemList filterStats = parser.fromJson(reader, MenuItemList.class);
            reader.close();
            inputStream.close();
            if (filterStats == null) {
                return;
            }
            DataRepository.filterStats = filterStats;
        } catch (Exception e) {

        }
    }

    /**
     * Both collections exist before parsing starts, so even when parsing fails they are non-null
     * and getClubs, getClubsByLeague and searchClubs never trigger another load; a failure leaves
     * them empty or holding the leagues read so far.
     */
    private static void loadClubs() {
        clubsByLeague = new HashMap<>();
        clubs = new ArrayList<>();
        try {
            Gson parser = new Gson();

            JsonObject jsonNodes;
            if (leaguesJson != null) {
                jsonNodes = JsonParser.parseString(leaguesJson).getAsJsonObject();
            } else {
                AssetManager assetManager = App.getInstance().getApplicationContext().getAssets();

                //Open JSON file from assets
                InputStream inputStream = assetManager.open("leagues_clubs.json");

                Reader reader = new InputStreamReader(inputStream);
                jsonNodes = JsonParser.parseReader(reader).getAsJsonObject();
                reader.close();
                inputStream.close();
            }
            // Expects {"data":[{"leagueid":...,"clubs":[...]},...]}; a missing key or wrong type
            // throws and ends the loop where it stands.
            JsonArray dataArray = jsonNodes.get("data").getAsJsonArray();
            for (int j = 0; j < dataArray.size(); j++) {
                JsonObject leagueClubsJson = dataArray.get(j).getAsJsonObject();
                String leagueId = leagueClubsJson.get("leagueid").getAsString();
                FilterClubModel[] leagueClubs = parser.fromJson(leagueClubsJson.get("clubs"), FilterClubModel[].class);

                // The league's list is stored in clubsByLeague and the same objects go into the
                // flat list, which alone is sorted afterwards with ClubComparator; per-league
                // lists keep asset order.
                putClubsForLeague(leagueId, Arrays.asList(leagueClubs));
                DataRepository.clubs.addAll(Arrays.asList(leagueClubs));
            }
            Collections.sort(DataRepository.clubs, new ClubComparator());
        } catch (Exception ignored) {
        }
    }

    /**
     * Sorts the parsed leagues with LeagueComparator before withTopLeagues, so the full block
     * after the all header follows comparator order while the top block follows resource order.
     * Exceptions are ignored and leagues stays null, so the next call retries.
     */
    private static void loadLeagues() {
        Gson parser = new Gson();
        try {
            LeaguesResponse leagueResponse;
            if (leaguesJson != null) {
                leagueResponse = parser.fromJson(leaguesJson, LeaguesResponse.class);
            } else {
                AssetManager assetManager = App.getInstance().getApplicationContext().getAssets();

                //Open JSON file from assets
                InputStream inputStream = assetManager.open("leagues_clubs.json");

                Reader reader = new InputStreamReader(inputStream);
                leagueResponse = parser.fromJson(reader, LeaguesResponse.class);
                reader.close();
                inputStream.close();
            }

            if (leagueResponse == null) {
                return;
            }
            Collections.sort(leagueResponse.getLeagues(), new LeagueComparator());
            leagues = withTopLeagues(leagueResponse.getLeagues());
        } catch (Exception ignored) {
        }
    }

    /**
     * Order matters: excluded ids are removed, the rest are sorted with NationComparator, and only
     * then are headers and popular entries added, so the sort never moves the headers.
     */
    private static void loadNations(Context context) {
        try {
            InputStream stream = context.getAssets().open("nations.json");
            Gson parser = new Gson();
            Reader reader = new InputStreamReader(stream);
            FilterNationsResponse nationsResponse = parser.fromJson(reader, FilterNationsResponse.class);
            if (nationsResponse == null) {
                return;
            }
            DataRepository.nations = excludeNations(nationsResponse.getData());
            Collections.sort(DataRepository.nations, new NationComparator());
            DataRepository.nations = withPopularNations(DataRepository.nations);
            reader.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null parse, as for an empty file, caches an empty list, while an exception leaves
     * playStyles null and passes its message to Tracer.trace, so the next getter call reads the
     * asset again.
     */
    private static void loadPlayStyles(Context context) {
        try {
            InputStream stream = context.getAssets().open("playstyles.json");
            Gson parser = new Gson();
            Reader reader = new InputStreamReader(stream);
            Type listType = new TypeToken<List<FilterPlayStyleModel>>() {
            }.getType();
            ArrayList<FilterPlayStyleModel> playstyles = parser.fromJson(reader, listType);
            playStyles = playstyles == null ? new ArrayList<>() : playstyles;

            reader.close();
            stream.close();
        } catch (Exception ex) {
            Tracer.trace(ex.getMessage());
        }
    }

    /**
     * Reads the same playstyles.json into a separate list with separately parsed entries, so
     * changes to one getter's list never show in the other's.
     */
    private static void loadPlayStylesSecond(Context context) {
        try {
            InputStream stream = context.getAssets().open("playstyles.json");
            Gson parser = new Gson();
            Reader reader = new InputStreamReader(stream);
            Type listType = new TypeToken<List<FilterPlayStyleModel>>() {
            }.getType();
            ArrayList<FilterPlayStyleModel> playstyles = parser.fromJson(reader, listType);
            playStylesSecond = playstyles == null ? new ArrayList<>() : playstyles;

            reader.close();
            stream.close();
        } catch (Exception ex) {
            Tracer.trace(ex.getMessage());
        }
    }


    /**
     * Parses rpp_positions.json as an array of SquadPosition; on a null parse or an exception
     * rppPositions stays null until a later call succeeds.
     */
    private static void loadRppPositions(Context context) {
        try {
            InputStream stream = context.getAssets().open("rpp_positions.json");
            Reader reader = new InputStreamReader(stream);
            Gson parser = new Gson();
            SquadPosition[] positions = parser.fromJson(reader, SquadPosition[].class);
            if (positions == null) {
                return;
            }
            DataRepository.rppPositions = Arrays.asList(positions);
            reader.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps, in incoming order, the nations whose countryId string is not the decimal form of any
     * excluded id; e.g. countryId "62" is dropped while "062" is kept. A null countryId throws.
     */
    private static List<FilterNationModel> excludeNations(List<FilterNationModel> nations) {
        List<FilterNationModel> newNations = new ArrayList<>();
        for (FilterNationModel nation : nations) {
            boolean acceptable = true;
            for (int id : DataRepository.excludedNationIds) {
                if (nation.getCountryId().equals(String.valueOf(id))) {
                    acceptable = false;
                    break;
                }
            }
            if (acceptable) {
                newNations.add(nation);
            }
        }
        return newNations;
    }

    /**
     * Reads the whole stream as text without naming a charset, ending every line with a newline,
     * and closes the stream in every case; on an IOException it returns what was read so far.
     */
    private static String readStream(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        StringBuilder content = new StringBuilder();

        try {
            while ((line = reader.readLine()) != null) {
                content.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return content.toString();
    }

    /**
     * Finds the group by exact category name or appends a new one, so groups keep the order in
     * which their categories first appear. Entries join the end of their group, except in the
     * group named regional, where each goes to the front, so entries read as A, B, C are stored
     * there as C, B, A.
     */
    private static void addEmojiToGroup(ArrayList<EmojiGroup> groups, EmojiEntry entry) {
        EmojiGroup group = null;
        for (EmojiGroup g : groups) {
            if (g.getName().equals(entry.getCategory())) {
                group = g;
                break;
            }
        }
        if (group == null) {
            group = new EmojiGroup(entry.getCategory(), new ArrayList<EmojiEntry>());
            groups.add(group);
        }

        if (group.getName().equals("regional")) {
            group.getEmojis().add(0, entry);
        } else {
            group.getEmojis().add(entry);
        }
    }

    /**
     * Requests 32-bit ARGB_8888 output; the stream stays open here and the caller closes it.
     */
    private static Bitmap decodeBitmap(InputStream stream) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeStream(stream, null, o);
    }

    /**
     * Matches key against each formation's name and returns that formation's id, or null when none
     * matches.
     */
    public static String getFormationName(String key, Context context) {
        List<FormationEntry> formations = getFormations(context);

        for (FormationEntry e : formations) {
            if (e.getName().equals(key)) {
                return e.getId();
            }
        }
        return null;
    }

    /**
     * Matches name against each formation's id and returns its code, or null; calling
     * getFormationName and then this turns a formation name into its code.
     */
    public static String getFormationKey(String name, Context context) {
        List<FormationEntry> formations = getFormations(context);

        for (FormationEntry e : formations) {
            if (e.getId().equals(name)) {
                return e.getCode();
            }
        }
        return null;
    }

    public static List<FormationEntry> getFormations(Context context) {
        if (formations == null) {
            loadFormations(context);
        }

        return formations;
    }

    /**
     * Scans the flat club list for a matching team id; returns an empty string, not null, when
     * none matches or loading failed.
     */
    public static String getClubName(String clubId) {
        if (clubs == null) {
            loadClubs();
        }

        for (FilterClubModel club : clubs) {
            if (club.getTeamId() != null && club.getTeamId().equals(clubId)) {
                return club.getTeamName();
            }
        }
        return "";
    }

    /**
     * Calls loadEmojis only while emojiGroups is null; because loadEmojis sets both fields
     * together, this also fills emojis.
     */
    public static List<EmojiGroup> getEmojiGroups() {
        if (emojiGroups == null) {
            DataRepository.loadEmojis();
        }

        return emojiGroups;
    }

    /**
     * Matches on the emoji name, not the stored JSON key, and returns its character or null; names
     * skipped while loading, such as tone2 variants, are never found.
     */
    public static String getEmojiChar(String key) {
        List<EmojiEntry> emojis = getEmojis();
        for (EmojiEntry e : emojis) {
            if (e.getName().equals(key)) {
                return e.getCharacter();
            }
        }
        return null;
    }

    /**
     * unified forms both the cache key emoji_<unified> and the asset path
     * images/emojis/<unified>.png, and a cache hit skips the asset read. When opening or decoding
     * throws, nothing is cached and the method returns null, so the asset is tried again on the
     * next call.
     */
    public static Bitmap getEmojiBitmap(String unified) {
        if (unified == null) {
            return null;
        }

        String key = "emoji_" + unified;
        Bitmap bitmap = BitmapCache.getInstance().get(key);
        if (bitmap == null) {
            try {
                InputStream stream = App.getInstance().getAssets().open("images/emojis/" + unified + ".png");
                bitmap = decodeBitmap(stream);
                stream.close();

                BitmapCache.getInstance().put(key, bitmap);
            } catch (Exception ignored) {
            }
        }

        return bitmap;
    }

    public static List<EmojiEntry> getEmojis() {
        if (emojis == null) {
            DataRepository.loadEmojis();
        }

        return emojis;
    }

    public static List<FilterClubModel> getClubs() {
        if (clubs == null) {
            loadClubs();
        }

        return clubs;
    }

    /**
     * Returns the stored list itself, or null for an unknown id; HashMap accepts a null key, so a
     * header's null league id also yields null rather than throwing.
     */
    public static List<FilterClubModel> getClubsByLeague(String leagueId) {
        if (clubsByLeague == null) {
            loadClubs();
        }
        return clubsByLeague.get(leagueId);
    }

    /**
     * Returns a new empty list when both arguments are null, the league's stored list itself when
     * only keyword is null (null for an unknown league), and otherwise a new list of that league's
     * clubs whose names contain keyword ignoring case, e.g. keyword "Uni" matches "United" through
     * "uni".
     */
    public static List<FilterClubModel> searchClubsInLeague(String league, String keyword) {
        List<FilterClubModel> results = new ArrayList<>();
        if (league == null && keyword == null) {
            return results;
        }
        if (keyword == null) {
            return getClubsByLeague(league);
        }

        keyword = keyword.toLowerCase();
        List<FilterClubModel> clubs = getClubsByLeague(league);
        if (clubs == null || clubs.size() == 0) {
            return results;
        }
        for (FilterClubModel club : clubs) {
            // The contains check compares with equals against the results so far, keeping
            // duplicate entries out at a cost that grows with the square of the matches.
            if (club.getTeamName() != null && club.getTeamName().toLowerCase().contains(keyword) && !results.contains(club)) {
                results.add(club);
            }
        }
        return results;
    }

    public static List<MenuItem2> getFilterStats() {
        if (filterStats == null) {
            loadFilterStats();
        }

        return filterStats;
    }

    /**
     * An empty or null keyword returns the cached list itself, so a caller that changes it changes
     * the cache; an empty or failed cache gives a new empty list.
     */
    public static List<FilterClubModel> searchClubs(String keyword) {
        if (clubs == null) {
            loadClubs();
        }

        List<FilterClubModel> results = new ArrayList<>();
        if (clubs == null || clubs.isEmpty()) {
            return results;
        }
        if (keyword == null || keyword.isEmpty()) {
            return clubs;
        }

        keyword = keyword.toLowerCase();
        for (FilterClubModel club : clubs) {
            if (club.getTeamName() != null && club.getTeamName().toLowerCase().contains(keyword) && !results.contains(club)) {
                results.add(club);
            }
        }
        return results;
    }

    /**
     * Filters the names from getFormationNames by case-insensitive substring, dropping null names
     * and duplicates; an empty or null keyword returns the full formation name list.
     */
    public static List<String> searchClubNames(String keyword) {

        List<String> results = new ArrayList<>();

        if (keyword == null || keyword.isEmpty()) {
            return getFormationNames();
        }

        keyword = keyword.toLowerCase();
        for (String name : getFormationNames()) {
            if (name != null && name.toLowerCase().contains(keyword) && !results.contains(name)) {
                results.add(name);
            }
        }
        return results;
    }

    /**
     * Unfiltered results are the cached list with headers and top leagues listed twice; filtered
     * results keep each top league once, because both copies are the same object and the contains
     * check drops the second, and a header appears only when its label contains the keyword.
     */
    public static List<FilterLeagueModel> searchLeagues(String keyword) {
        if (leagues == null) {
            loadLeagues();
        }

        List<FilterLeagueModel> results = new ArrayList<>();
        if (leagues == null || leagues.isEmpty()) {
            return results;
        }
        if (keyword == null || keyword.isEmpty()) {
            return leagues;
        }

        keyword = keyword.toLowerCase();
        for (FilterLeagueModel league : leagues) {
            if (league.getLeagueName() != null && league.getLeagueName().toLowerCase().contains(keyword) && !results.contains(league)) {
                results.add(league);
            }
        }
        return results;
    }

    /**
     * Follows the same rules as searchLeagues: popular nations appear once in filtered results,
     * since both copies are the same object, and headers match only through their label text.
     */
    public static List<FilterNationModel> searchNations(String keyword, Context context) {
        if (nations == null) {
            loadNations(context);
        }

        List<FilterNationModel> results = new ArrayList<>();
        if (nations == null || nations.isEmpty()) {
            return results;
        }
        if (keyword == null || keyword.isEmpty()) {
            return nations;
        }

        keyword = keyword.toLowerCase();
        for (FilterNationModel nation : nations) {
            if (nation.getCountryName() != null && nation.getCountryName().toLowerCase().contains(keyword) && !results.contains(nation)) {
                results.add(nation);
            }
        }
        return results;
    }

    /**
     * Builds a new list of formation names in asset order on each call, using the application
     * context.
     */
    public static List<String> getFormationNames() {
        List<String> names = new ArrayList<>();
        List<FormationEntry> formations = getFormations(App.getAppContext());

        for (FormationEntry f : formations) {
            names.add(f.getName());
        }

        return names;
    }

    /**
     * Walks leagues in display order, so for a top league the entry in the top block is returned
     * first; headers have null ids and are passed over because getClubsByLeague gives null for
     * them. Membership uses contains on each league's list, that is the club's equals; returns
     * null when no league holds the club.
     */
    public static FilterLeagueModel getLeagueOfClub(FilterClubModel club) {
        List<FilterLeagueModel> leagues = getLeagues();

        for (FilterLeagueModel l : leagues) {
            List<FilterClubModel> lClubs = getClubsByLeague(l.getLeagueId());
            if (lClubs != null && lClubs.contains(club)) {
                return l;
            }
        }
        return null;
    }

    public static List<FilterLeagueModel> getLeagues() {
        if (leagues == null) {
            loadLeagues();
        }
        return leagues;
    }

    /**
     * Scans nations, including headers whose null ids the check skips, for a matching countryId;
     * returns an empty string when nothing matches.
     */
    public static String getNationName(String nationId, Context context) {
        if (nations == null) {
            loadNations(context);
        }

        for (FilterNationModel nation : nations) {
            if (nation.getCountryId() != null && nation.getCountryId().equals(nationId)) {
                return nation.getCountryName();
            }
        }

        return "";
    }

    public static List<FilterNationModel> getNations(Context context) {
        if (nations == null) {
            loadNations(context);
        }

        return nations;
    }

    public static List<FilterPlayStyleModel> getPlayStyles(Context context) {
        if (playStyles == null) {
            loadPlayStyles(context);
        }

        return playStyles;
    }

    public static List<FilterPlayStyleModel> getPlayStylesSecond(Context context) {
        if (playStylesSecond == null) {
            loadPlayStylesSecond(context);
        }

        return playStylesSecond;
    }

    /**
     * Takes effect only for loads not yet done: once clubs or leagues are cached, this class never
     * sets those fields back to null, so a later string is not read by the getters.
     */
    public static void setLeaguesJson(String json) {
        leaguesJson = json;
    }

    /**
     * Requires clubsByLeague to exist, which holds once loadClubs has run; called earlier it
     * throws. It replaces any list already stored for that league and leaves the flat clubs list
     * unchanged.
     */
    public static void putClubsForLeague(String league, List<FilterClubModel> clubs) {
        clubsByLeague.put(league, clubs);
    }
}
