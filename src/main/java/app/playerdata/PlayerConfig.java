/*
 * Holds static, process-wide player settings: season, currency code, stat rate rows and price
 * range tables. Stat values are scaled by a multiplier taken from the rate rows, looked up by
 * AppInit's version key, with the row column chosen by currency. Price range labels from resources
 * are mapped by index to numeric bounds. Other members return label arrays and preference keys.
 * setCurrency must be called before scaling or symbol lookups, since both switch on the currency
 * string.
 */
package app.playerdata;

import app.api.model.CurrencyRate;

import com.fcm.R;
import com.syrovik.app.App;

import app.fifa.AppInit;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PlayerConfig {

    /**
     * Lower bounds matched by index to the price_ranges labels; priceCeilings holds the upper
     * bound at the same index, and both have twelve entries.
     */
    private static final float[] priceFloors = {
            0f, 5_000f, 10_000f, 20_000f, 50_000f, 100_000f, 200_000f, 500_000f, 1_000_000f, 2_000_000f, 5_000_000f, 10_000_000f,
    };

    private static final float[] priceCeilings = {
            5_000f, 10_000f, 20_000f, 50_000f, 100_000f, 200_000f, 500_000f, 1_000_000f, 2_000_000f, 5_000_000f, 10_000_000f, 20_000_000f,
    };

    /**
     * Default season code until setSeason replaces it.
     */
    private static String season = "23";
    private static String currency;

    /**
     * Name-keyed rate rows; both value maps are rebuilt from them on each use, so setStatRows
     * takes effect at the next lookup.
     */
    private static List<CurrencyRate> statRows;

    private static String[] priceRanges;

    // Maps each row's name to its value at index 2
    private static HashMap<String, Float> buildSecondValueMap() {
        HashMap<String, Float> map = new HashMap<>();
        if (statRows != null) {
            for (CurrencyRate row : statRows) {
                // Rows that are null, unnamed or too short are skipped; a later row with the same
                // name overwrites an earlier one.
                if (row != null && row.getName() != null && row.getValues().size() > 2) {
                    map.put(row.getName(), row.getValues().get(2));
                }
            }
        }
        return map;
    }

    private static HashMap<String, Float> buildFirstValueMap() {
        HashMap<String, Float> map = new HashMap<>();
        if (statRows != null) {
            for (CurrencyRate row : statRows) {
                if (row != null && row.getName() != null && row.getValues().size() > 0) {
                    map.put(row.getName(), row.getValues().get(0));
                }
            }
        }
        return map;
    }

    /**
     * Eight slots, the same count as getFilterGroupNames returns; every slot starts null.
     */
    public static String[] newEmptyStringArray() { return new String[8]; }

    /**
     * Twenty-one consecutive year strings, in ascending order.
     */
    public static String[] getSeasonYears() {
        String[] years = new String[21];
        for (int i = 0; i < 21; i++) {
            years[i] = String.valueOf(i + 2019);
        }
        return years;
    }

    /**
     * Paired by index with attributeLabels; both arrays have 29 entries.
     */
    public static String[] attributeKeys = {
            "stat_sprint_speed",
            "stat_acceleration",
            "stat_finishing",
            "stat_att_position",

            "stat_shot_power",
            "stat_long_shots",
            "stat_penalties",
            "stat_volleys",
            "stat_vision",
            "stat_crossing",
            "stat_fk_acc",
            "stat_long_pass",
            "stat_short_pass",
            "stat_curve",
            "stat_agility",
            "stat_balance",
            "stat_reactions",
            "stat_composure",
            "stat_ball_control",
            "stat_dribbling",
            "stat_interceptions",
            "stat_heading_acc",
            "stat_def_aware",
            "stat_stand_tackle",
            "stat_slide_tackle",
            "stat_jumping",
            "stat_stamina",
            "stat_strength",
            "stat_aggression"
    };

    public static String[] attributeLabels = {
            "Sprintspeed",
            "Acceleration",
            "Finishing",
            "Positioning",

            "Shotpower",
            "Longshots",
            "Penalties",
            "Volleys",
            "Vision",
            "Crossing",
            "Freekickaccuracy",
            "Longpassing",
            "Shortpassing",
            "Curve",
            "Agility",
            "Balance",
            "Reactions",
            "Composure",

            "Ballcontrol",
            "Dribbling",
            "Interceptions",
            "Headingaccuracy",
            "",
            "Standingtackle",
            "Slidingtackle",
            "Jumping",
            "Stamina",
            "Strength",
            "Aggression"
    };

    public static String playerIdKey = "fcm_player_id";
    public static String playerYearKey = "fcm_player_year";


    /**
     * Null passes through unchanged; otherwise the value is scaled by the multiplier for the
     * current version key.
     */
    public static Float applyMultiplier(Float val) {
        if (val == null) return val;

        float multiplier = getStatMultiplier(AppInit.getFifaVersion());

        return val * multiplier;
    }

    public static Integer applyMultiplierToInt(Integer val) {
        if (val == null) return val;

        float multiplier = getStatMultiplier(AppInit.getFifaVersion());

        // Rounds to the nearest int. Example: 80 with multiplier 1.1 gives round(88.0) = 88.
        return Math.round((float) val * multiplier);
    }

    private static Float getStatMultiplier(String key) {

        // Code "1" tries the index-0 rate first; codes "1" and "3" use the index-2 rate; code "2",
        // any other code, or a missing key gives 1.
        switch (currency) {

            case "1" :

                if (buildFirstValueMap().containsKey(key)) return buildFirstValueMap().get(key);

                // no break: falls through to the index-2 rates

            case "3" :

                if (buildSecondValueMap().containsKey(key)) return buildSecondValueMap().get(key);

                break;

            case "2":

                return 1f;
        }
        return 1f;
    }

    public static String[] getHairColorNames() {
        return App.getInstance().getResources().getStringArray(R.array.hair_color_names);
    }

    public static String[] getHairColorValues() {
        return App.getInstance().getResources().getStringArray(R.array.hair_color_values);
    }

    public static String[] getFilterGroupNames() {
        String[] names = new String[]{
                App.getStringById(R.string.filter_group_rating),
                App.getStringById(R.string.filter_group_position),
                App.getStringById(R.string.filter_group_age),
                App.getStringById(R.string.filter_group_team),
                App.getStringById(R.string.filter_group_nation),
                App.getStringById(R.string.filter_group_league),
                App.getStringById(R.string.filter_group_skills),
                App.getStringById(R.string.filter_group_wf),
        };

        return names;
    }

    public static String getCurrencySymbol() {
        String curr = getCurrency();

        // Codes "1", "2" and "3" pick the three symbol resources; any other code falls back to the
        // euro symbol.
        switch (curr) {
            case "1":
                return App.getStringById(R.string.currency_usd_symbol);
            case "2":
                return App.getStringById(R.string.currency_euro_symbol);
            case "3":
                return App.getStringById(R.string.currency_pound_symbol);
            default:
                return App.getStringById(R.string.currency_euro_symbol);
        }
    }

    public static void setCurrency(String currency) {
        PlayerConfig.currency = currency;
    }

    public static void setStatRows(List<CurrencyRate> rows) {
        statRows = rows;
    }

    public static void setSeason(String season) { PlayerConfig.season = season; }

    public static String getCurrency() {
        return currency;
    }

    public static String getSeason() { return season; }

    public static String[] getPriceRanges() {
        // Read from resources on first use and cached for the rest of the process.
        if (priceRanges == null) {
            priceRanges = App.getInstance().getResources().getStringArray(R.array.price_ranges);
        }

        return priceRanges;
    }

    /**
     * Case-insensitive label match. Example: if the label at index 2 matches, the result is
     * "10000", with no decimals or grouping under Locale.ENGLISH; with no match it returns "".
     */
    public static String getPriceFloor(String range) {
        for (int i = 0; i < getPriceRanges().length; i++) {
            if (getPriceRanges()[i].equalsIgnoreCase(range)) {
                return String.format(Locale.ENGLISH, "%.0f", priceFloors[i]);
            }
        }

        return "";
    }

    /**
     * Same lookup as getPriceFloor; index 2 would give "20000".
     */
    public static String getPriceCeiling(String range) {
        for (int i = 0; i < getPriceRanges().length; i++) {
            if (getPriceRanges()[i].equalsIgnoreCase(range)) {
                return String.format(Locale.ENGLISH, "%.0f", priceCeilings[i]);
            }
        }

        return "";
    }

}
