/*
 * Static helpers that turn player, squad and filter data into display text, image urls and view
 * settings for an Android UI. Date strings, money amounts, heights, weights and ratings become
 * localized strings or color and drawable resource ids, using the App string lookups and
 * PlayerConfig currency settings. Url builders fill AppInit templates with ids; the card builders
 * also strip AppInit.siteUrl to get site-relative paths. A formation code selects both a slot list
 * and a layout string whose entries share one order, and formationXFactor and formationYFactor
 * parse that layout into pitch coordinates. checkUrlAsync starts its own thread and reports back
 * through a Handler.
 */
package app.util;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.player.PlayerCard;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.playstyles.PlayStyleView;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;

import app.playerdata.PlayerConfig;

import app.filter2.FilterItem;
import app.filter2.LeagueFilter;
import app.filter2.NationFilter;
import app.filter2.TeamFilter;

import app.fifa.AppInit;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.squad.PlayerVersion;
import app.model.squad.PositionRoles;
import app.model.squad.ValueCounts;

import app.player2.Player;


/**
 * Every member is static, and the only fields are the three conversion constants, so callers never
 * create an instance.
 */
public class PlayerViewHelper {

    /**
     * Centimetres in one inch, used by the height conversions and by formatBodyStats.
     */
    private static float CM_PER_INCH = 2.54f;
    /**
     * Kilograms per pound, used only by kgToPounds; it is a rounded factor, so results can differ
     * by a pound from an exact conversion on large weights.
     */
    private static float KG_PER_POUND = 0.454f;
    /**
     * Grams per pound, kept as a separate constant equal to KG_PER_POUND times 1000 so the gram
     * conversions avoid a further scaling step.
     */
    private static float GRAMS_PER_POUND = 454f;

    /**
     * Returns null instead of throwing for a null string or text that does not fit the pattern, so
     * callers only need a null check.
     */
    public static Date parseDate(String pattern, String s) {
        if(s == null)return null;
        // Locale.US keeps month and weekday names in the pattern from depending on the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        try {
            return sdf.parse(s);
        } catch(ParseException e) {
            return null;
        }
    }

    /**
     * A null pattern or date gives an empty string rather than an exception.
     */
    public static String formatDate(String pattern, Date date) {
        if(pattern != null && date != null) {
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        }
        return "";
    }

    /**
     * Expects at least eight characters in year, month, day order, for example a string of the
     * form yyyyMMdd; shorter or null input is returned unchanged.
     */
    public static String formatDisplayDate(String dateStr) {
        if(dateStr != null && dateStr.length() >= 8) {
            String year = dateStr.substring(0, 4);
            String monthPart = dateStr.substring(4, 6);
            int month = parseIntSafe(monthPart);
            String month_string = monthShortName(month);
            // substring(6) keeps everything after the sixth character, so a string longer than
            // eight characters makes the day fail to parse and fall back to 0.
            String day_str = dateStr.substring(6);
            int day = parseIntSafe(day_str);
            // The day and its suffix go through the date_suffix resource first, and that result is
            // then placed with the month name and year into date_full, so translations can reorder
            // all three parts.
            String day_string = String.format(App.getStringById(R.string.date_suffix), day, ordinalSuffix(day));
            dateStr = String.format(App.getStringById(R.string.date_full), day_string, month_string, year);
        }
        return dateStr;
    }

    /**
     * Builds the same text as formatDisplayDate, but from the player version's getVersionDate
     * string, and returns the n_a string instead of the raw value when that string is missing or
     * shorter than eight characters.
     */
    public static String formatBirthDate(PlayerVersion pl) {
        if(pl.getVersionDate() != null && pl.getVersionDate().length() >= 8) {
            String year = pl.getVersionDate().substring(0, 4);
            String monthPart = pl.getVersionDate().substring(4, 6);
            int month = parseIntSafe(monthPart);
            String month_string = monthShortName(month);
            String day_str = pl.getVersionDate().substring(6);
            int day = parseIntSafe(day_str);
            String day_string = String.format(App.getStringById(R.string.date_suffix), day, ordinalSuffix(day));
            day_str = String.format(App.getStringById(R.string.date_full), day_string, month_string, year);
            return day_str;
        }
        return App.getStringById(R.string.n_a);
    }

    /**
     * Month is 1-based, as parsed from the date strings; it is shifted to the 0-based
     * Calendar.MONTH before formatting with the app's chosen locale.
     */
    public static String monthShortName(int month) {
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 before the month so that today's day number cannot overflow a
        // shorter month; with a lenient Calendar, day 31 in a 30-day month would roll into the
        // next month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // A month of 0, which parseIntSafe gives for bad input, becomes -1 here, and the lenient
        // Calendar rolls that to December of the previous year.
        cal.set(Calendar.MONTH, month - 1);
        SimpleDateFormat monthDate = new SimpleDateFormat("MMM", LanguageManager.getLocale());
        return monthDate.format(cal.getTime());
    }

    /**
     * Removes at most one entry: the first whose runtime class name and getValue both match item.
     * item must be a non-null FilterItem, because it is cast and dereferenced.
     */
    public static void removeSameItem(List<FilterItem> items, Object item) {
        if(items == null)return;
        int remove_index = -1;
        for(int i = 0; i < items.size(); i++) {
            // Comparing class names rather than using instanceof means, for example, a TeamFilter
            // and a LeagueFilter with the same value never match each other.
            if(items.get(i).getClass().getName().equals(item.getClass().getName()) && items.get(i).getValue().equals(((FilterItem) item).getValue())) {
                remove_index = i;
                break;
            }
        }
        if(remove_index == -1)return;
        items.remove(remove_index);
    }

    /**
     * Only the last digit is looked at: 1, 11, 21 and 31 all give date_1_suffix, and 15 gives 15 %
     * 10 = 5, so the default suffix.
     */
    public static String ordinalSuffix(int day) {
        int j = day % 10;
        switch(j) {
            case 1: return App.getStringById(R.string.date_1_suffix);
            case 2: return App.getStringById(R.string.date_2_suffix);
            case 3: return App.getStringById(R.string.date_3_suffix);
            default: return App.getStringById(R.string.date_default_suffix);
        }
    }

    /**
     * Returns "F. Last" from the first letter of the first name; if the first name is null or
     * empty the last name is returned alone, and if only the last name is null the first name is
     * returned.
     */
    public static String formatNameShort(String first_name, String last_name) {
        if(first_name == null && last_name == null)return "";
        else if(first_name == null || first_name.length() == 0)return last_name;
        else if(last_name == null)return first_name;
        else {
            return String.format(Locale.ENGLISH, "%s. %s", first_name.substring(0, 1), last_name);
        }
    }

    /**
     * A preferred-foot code of 2 means left; every other value is shown as right.
     */
    public static String footLabel(Player player) {
        if(player.getPreferredFoot() == 2)return App.getStringById(R.string.players_left_foot);
        else return App.getStringById(R.string.players_right_foot);
    }

    /**
     * Uses the same rule as footLabel, code 2 for left and anything else for right, so the icon
     * and the label always agree.
     */
    public static void setFootIcon(Player player, ImageView imgView) {
        if(player.getPreferredFoot() == 2)imgView.setImageDrawable(App.getDrawableById(R.drawable.ic_shoe_prints_left));
        else imgView.setImageDrawable(App.getDrawableById(R.drawable.ic_shoe_prints_right));
    }

    /**
     * Amounts under 1000 get the currency symbol appended directly; thousands and millions go
     * through the value_k_format and value_m_format resources, which receive the symbol first and
     * the number second.
     */
    public static String formatCount(Integer count) {
        // A null amount is shown as zero with the currency symbol rather than as an empty string.
        if(count == null)return "0" + PlayerConfig.getCurrencySymbol();
        else if(count < 1000)return count + PlayerConfig.getCurrencySymbol();
        else if(count < 1000000) {
            // The thousands figure is snapped to the nearest half and then printed with no
            // decimals: 12200 gives 12.2, then 12.0, then "12".
            String k_str = String.format(Locale.US, "%.0f", (double) roundToHalf(count / 1000f));
            k_str = stripDecimal(k_str);
            return String.format(App.getInstance().getString(R.string.value_k_format), PlayerConfig.getCurrencySymbol(), k_str);
        } else {
            // Millions keep one decimal, so 2500000 gives "2.5", while 3000000 gives "3.0", which
            // stripDecimal shortens to "3".
            String m_str = String.format(Locale.US, "%.1f", count / 1000000f);
            m_str = stripDecimal(m_str);
            return String.format(App.getInstance().getString(R.string.value_m_format), PlayerConfig.getCurrencySymbol(), m_str);
        }
    }

    /**
     * Removes every ".0" occurrence from the string; strings shorter than two characters are
     * returned as they are.
     */
    private static String stripDecimal(String s) {
        if(s != null && s.length() >= 2) {
            if(s.contains(".0")) {
                s = s.replace(".0", "");
            }
        }
        return s;
    }

    /**
     * Like formatCount but for floats and with a billions tier; values below 1000, including
     * negatives, are returned through String.valueOf without a currency symbol, so 12f becomes
     * "12.0".
     */
    public static String formatAbbreviated(float v) {
        // Exactly zero is shown as the bare "0" instead of the float text "0.0".
        if(v == 0f)return "0";
        else if(v < 1000)return String.valueOf(v);
        else if(v < 1000000) {
            String k_str = String.format(Locale.US, "%.0f", roundToHalf(v / 1000f));
            k_str = stripDecimal(k_str);
            return String.format(App.getInstance().getString(R.string.value_k_format), PlayerConfig.getCurrencySymbol(), k_str);
        } else if(v < 1000000000) {
            String m_str = String.format(Locale.US, "%.1f", v / 1000000f);
            m_str = stripDecimal(m_str);
            return String.format(App.getInstance().getString(R.string.value_m_format), PlayerConfig.getCurrencySymbol(), m_str);
        } else {
            // At a billion and above the value is divided by 1e9 and printed through
            // value_b_format, for example 1.5e9 gives "1.5".
            String m_str = String.format(Locale.US, "%.1f", v / 1000000000f);
            m_str = stripDecimal(m_str);
            return String.format(App.getInstance().getString(R.string.value_b_format), PlayerConfig.getCurrencySymbol(), m_str);
        }
    }

    /**
     * Rounds to the nearest multiple of 0.5 by doubling, rounding and halving: 2.3 becomes 4.6,
     * then 5, then 2.5, and 2.2 becomes 4.4, then 4, then 2.0.
     */
    public static double roundToHalf(double d) {
        return Math.round(d * 2.0) / 2.0;
    }

    /**
     * Returns true only if an ACTION_VIEW activity was started; a null context or url, or any
     * exception from the start, such as no app able to handle the url, gives false.
     */
    public static boolean openUrl(Context context, String url) {
        if(context == null || url == null)return false;
        Uri uri = Uri.parse(url);
        if(uri == null)return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, for example an
        // application context; without it the start would throw.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivityLogged(context, intent);
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    // Reports the call to SafeDK before starting the activity
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when the intent is
        // null and no activity starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)return;
        context.startActivity(intent);
    }

    /**
     * The Handler is created on the calling thread, so this must be called from a thread with a
     * Looper, such as the main thread; the listener callbacks then run on that same thread.
     * Nothing happens if url or listener is null.
     */
    public static void checkUrlAsync(String url, UrlCheckListener listener) {
        if(url != null && listener != null) {
            Handler handler = new Handler();
            // The request runs on a new thread because Android does not allow network access on
            // the main thread.
            new Thread(() -> checkUrl(url, handler, listener)).start();
        }
    }

    // Sends a HEAD request and reports on the handler whether the url answered with 200
    private static void checkUrl(String url, Handler handler, UrlCheckListener listener) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.connect();
            // Only status 200 counts as available; every other status goes to onUnavailable.
            if(connection.getResponseCode() == 200)handler.post(listener::onAvailable);
            else handler.post(listener::onUnavailable);
        } catch(Exception e) {
            // A malformed url, a connection failure or any other exception during the request is
            // reported as unavailable rather than being thrown.
            handler.post(listener::onUnavailable);
        }
    }

    /**
     * The AppInit template is used as a format string, so text replaces its placeholder.
     */
    public static String formatSlug(String text) {
        return String.format(AppInit.getDefaultPlayerImageUrl(), text);
    }

    /**
     * Whole feet only, rounded down: 180 cm is 70.87 inches, which is 5.9 feet, so the result is
     * 5.
     */
    public static int cmToFeet(int cms) {
        return (int) Math.floor(cms / CM_PER_INCH / 12f);
    }

    /**
     * Total inches rounded to the nearest whole inch; formatBodyStats passes only the remainder
     * after whole feet.
     */
    public static int cmToInches(int cms) {
        return Math.round(cms / CM_PER_INCH);
    }

    /**
     * Rounded to the nearest centimetre: 5 feet 0 inches is 60 inches, 152.4 cm, so the result is
     * 152.
     */
    public static int feetInchesToCm(int feet, int inches) {
        return Math.round((feet * 12 + inches) * CM_PER_INCH);
    }

    /**
     * 75 kg divided by 0.454 is 165.2, which rounds to 165 pounds.
     */
    public static int kgToPounds(int kgs) {
        return Math.round(kgs / KG_PER_POUND);
    }

    public static int poundsToGrams(int pounds) {
        return Math.round(pounds * GRAMS_PER_POUND);
    }

    /**
     * 75000 grams divided by 454 is 165.2, which rounds to 165 pounds.
     */
    public static int gramsToPounds(int grams) {
        return Math.round(grams / GRAMS_PER_POUND);
    }

    /**
     * Same conversion as gramsToPounds, but from text; null or non-numeric input gives an empty
     * string, because Integer.parseInt throws NumberFormatException for both.
     */
    public static String gramsStringToPounds(String weightStr) {
        try {
            int grams = Integer.parseInt(weightStr);
            return String.valueOf(Math.round(grams / GRAMS_PER_POUND));
        } catch(NumberFormatException nfe) { }
        return "";
    }

    public static String thousandsString(String s) {
        try {
            // The division by 1000 is integer division, so it truncates toward zero before
            // Math.round runs: "1999" gives "1".
            return String.valueOf(Math.round(Integer.parseInt(s) / 1000));
        } catch(NumberFormatException nfe) {
            return "";
        }
    }

    /**
     * The long literal makes the multiplication run in long arithmetic; 30 days is 2,592,000,000
     * ms, which is more than an int can hold.
     */
    public static long daysToMillis(int y) {
        return y * 86400000L;
    }

    /**
     * Returns height and weight on two lines; each missing value leaves its line empty, so a
     * player with neither gives just "\n".
     */
    public static String formatBodyStats(Player player) {
        Integer h = player.getHeight();
        // The inch part is what is left after whole feet: for 180 cm, feet = 5, feetInchesToCm(5,
        // 0) = 152, and 180 - 152 = 28 cm, which rounds to 11 inches, so 5 ft 11 in.
        String height = h == null ? "" : String.format(App.getStringById(R.string.player_height), player.getHeight(), cmToFeet(player.getHeight()), cmToInches(player.getHeight() - feetInchesToCm(cmToFeet(player.getHeight()), 0)));
        // Weight is passed both in kilograms and as kgToPounds, so the player_weight resource can
        // show both units.
        String weight = player.getWeight() == null ? "" : String.format(App.getStringById(R.string.player_weight), player.getWeight(), kgToPounds(player.getWeight()));
        return height + "\n" + weight;
    }

    /**
     * Codes above 249 map to one shared unique label, and codes 1 to 25 to a per-code string
     * resource; 26 to 249, zero, negatives and non-numeric text all give n_a.
     */
    public static String bodyTypeLabel(String bodyType) {

        int b_code = parseIntSafe(bodyType);
        if(b_code > 249) {
            return App.getStringById(R.string.body_type_unique);
        } else if(b_code > 0 && b_code <= 25) {
            // The resource name is built from the raw input text, not from the parsed number, so
            // "7" looks up body_type_short_7.
            return App.getStringByName("body_type_short_" + bodyType);
        } else {
            return App.getStringById(R.string.n_a);
        }
    }

    /**
     * Null gives "?"; non-numeric text parses to 0 and therefore shows the medium label, not "?".
     */
    public static String infoLevelText(String s) {
        if(s == null)return "?";
        int val = parseIntSafe(s);
        switch(val) {
            case 0: return App.getStringById(R.string.info_value_med);
            case 1: return App.getStringById(R.string.info_value_low);
            case 2: return App.getStringById(R.string.info_value_high);
            default: return "?";
        }
    }

    /**
     * Rating bands: 81 and above is green, 75 to 80 light green, 61 to 74 orange, 60 and below
     * dark red. A null rating returns -1, which is not a resource id, so callers must check for it
     * before use.
     */
    public static int colorResForRating(Integer rating) {
        if(rating == null)return -1;
        if(rating > 80)return R.color.green;
        else if(rating > 74)return R.color.light_green;
        else if(rating > 60)return R.color.orange;
        else return R.color.dark_red;
    }

    /**
     * The level is divided by num_levels with integer division to choose one of eight colors, and
     * any index past the end uses the last one: level 5 with 2 levels gives index 2, the third
     * color. num_levels must not be zero.
     */
    public static int heatColor(int level, int num_levels) {
        String[] colors = new String[] { "#d73027", "#f46d43", "#fdae61", "#fee090", "#ffffbf", "#e0f3f8", "#abd9e9", "#74add1" };
        int i = level / num_levels;
        if(i < colors.length)return Color.parseColor(colors[i]);
        else return Color.parseColor(colors[colors.length-1]);
    }

    /**
     * Same rating bands and -1 for null as colorResForRating, but returns oval background
     * drawables.
     */
    public static int ovalBackground(Integer rating) {
        if(rating == null)return -1;
        else if(rating > 80)return R.drawable.bg_oval_green;
        else if(rating > 74)return R.drawable.bg_oval_light_green;
        else if(rating > 60)return R.drawable.bg_oval_orange;
        else return R.drawable.bg_oval_red;
    }

    /**
     * Same rating bands and -1 for null, returning the solid frame drawables.
     */
    public static int frameSolidRes(Integer rating) {
        if(rating == null)return -1;
        if(rating > 80)return R.drawable.bg_frame_green_solid;
        else if(rating > 74)return R.drawable.bg_frame_light_green_solid;
        else if(rating > 60)return R.drawable.bg_frame_orange_solid;
        else return R.drawable.bg_frame_dark_red_solid;
    }

    /**
     * Same rating bands and -1 for null, returning the outlined frame drawables.
     */
    public static int frameBgRes(Integer rating) {
        if(rating == null)return -1;
        else if(rating > 80)return R.drawable.bg_frame_green;
        else if(rating > 74)return R.drawable.bg_frame_light_green;
        else if(rating > 60)return R.drawable.bg_frame_orange;
        else return R.drawable.bg_frame_dark_red;
    }

    /**
     * Potential minus overall rating as text; "0" when either value is missing, and negative if
     * the rating exceeds the potential.
     */
    public static String potentialGap(Player player) {
        int gap = 0;
        if(player.getPotential() != null && player.getOverallRating() != null) {
            gap = player.getPotential() - player.getOverallRating();
        }
        return String.valueOf(gap);
    }

    /**
     * Null gives an empty string, 0 the medium label and 1 the low label; any other value,
     * negative ones included, gives the high label.
     */
    public static String progressLabel(Integer progress) {
        if(progress == null)return "";
        if(progress == 0)return App.getStringById(R.string.progress_med);
        else if(progress == 1)return App.getStringById(R.string.progress_low);
        else return App.getStringById(R.string.progress_high);
    }

    /**
     * Joins the team-join date and the contract end as "from - to"; a missing join date drops both
     * it and the separator, and a missing contract end leaves "from - ".
     */
    public static String formatTeamLine(Player player) {

        String fromStr = player.getJoinTeamDateString() != null ? player.getJoinTeamDateString() + " - " : "";
        String toStr = player.getContractValidUntil() != null ? String.valueOf(player.getContractValidUntil()) : "";
        return fromStr + toStr;
    }

    public static String formatValueRange(Player player) {
        // Value and wage are each scaled by PlayerConfig.applyMultiplierToInt before formatting
        // and are placed on separate lines.
        return formatCount(PlayerConfig.applyMultiplierToInt(player.getValue())) + "\n" + formatCount(PlayerConfig.applyMultiplierToInt(player.getWage()));
    }

    public static String formatPlayerValue(Player player) {
        return formatCount(PlayerConfig.applyMultiplierToInt(player.getReleaseClause()));
    }

    /**
     * Negative position codes mean an unused slot and are skipped; if only the first is unused the
     * result starts with ", ".
     */
    public static String formatPositions(app.model.squad.Player cur) {
        String positions_str = "";
        if(cur.getPreferredposition1() >= 0)positions_str += positionName(cur.getPreferredposition1());
        if(cur.getPreferredposition2() >= 0)positions_str += ", " + positionName(cur.getPreferredposition2());
        if(cur.getPreferredposition3() >= 0)positions_str += ", " + positionName(cur.getPreferredposition3());
        return positions_str;
    }

    /**
     * Produces "POS - NameLevel" entries joined by ", ", with the role name and level written
     * together; null rolesPerPosition lists and null entries are skipped, and a null player gives
     * an empty string.
     */
    public static String formatPositionRoles(app.model.squad.Player cur) {
        StringBuilder builder = new StringBuilder();
        if(cur != null && cur.getRolesPerPosition() != null) {
            for(PositionRoles roles : cur.getRolesPerPosition()) {
                if(roles != null && roles.getRoles() != null) {
                    for(app.api.model.Player role : roles.getRoles()) {
                        builder.append(String.format(Locale.ENGLISH, "%s - %s%s, ", roles.getPosition(), role.getName(), role.getLevel()));
                    }
                }
            }
            String roles_str = builder.toString();
            // An empty result is returned as is; otherwise the trailing ", " added after the last
            // entry is removed.
            if(roles_str.length() < 2)return roles_str;
            return roles_str.substring(0, roles_str.length() - 2);
        }
        return builder.toString();
    }

    /**
     * Builds a PlayerCard from the squad model, showing "-" for a missing rating or id; the path
     * helpers below give null when their id or name is missing.
     */
    public static PlayerCard summaryToCard(app.model.squad.Player cur) {
        return new PlayerCard(formatIdOrDash(cur.getOverallrating()), positionName(cur.getPreferredposition1()), pathOf(cur), nationFlagPathOf(cur),
                cur.getFullname(), cur.getFullname(), null, formatIdOrDash(cur.getPlayerid()), formatIdOrDash(cur.getPlayerid()),
                teamBadgePathOf(cur), playerPathOf(cur));
    }

    /**
     * Builds a PlayerCard from the Player model, whose ids are strings; each image url has
     * AppInit.siteUrl removed and a "/" put in front, giving a site-relative path, and the profile
     * path uses the full name with spaces turned into hyphens.
     */
    public static PlayerCard playerToCard(Player player) {
        return new PlayerCard(formatIdOrDash(player.getOverallRating()), positionName(player.getPreferredPosition1()),
                "/" + formatPathStr(player.getPlayerId()).replace(AppInit.siteUrl, ""),
                "/" + formatNationFlagStr(player.getNationId()).replace(AppInit.siteUrl, ""),
                player.getFullName(), player.getFullName(), null, player.getPlayerId(), player.getPlayerId(),
                "/" + formatTeamBadgeStr(player.getTeamId()).replace(AppInit.siteUrl, ""),
                String.format("/player/%s/%s", player.getPlayerId(), player.getFullName().replace(" ", "-")));
    }

    /**
     * Turns the full player image url into a site-relative path by removing AppInit.siteUrl and
     * adding a leading "/".
     */
    private static String pathOf(app.model.squad.Player cur) {
        if(cur.getPlayerid() == null)return null;
        return "/" + formatIdPath(cur.getPlayerid()).replace(AppInit.siteUrl, "");
    }

    private static String nationFlagPathOf(app.model.squad.Player cur) {
        if(cur.getNationid() == null)return null;
        return "/" + formatNationFlagId(cur.getNationid()).replace(AppInit.siteUrl, "");
    }

    private static String teamBadgePathOf(app.model.squad.Player cur) {
        if(cur.getTeamid() == null)return null;
        return "/" + formatTeamBadgeId(cur.getTeamid()).replace(AppInit.siteUrl, "");
    }

    /**
     * Profile path "/player/<id>/<name>", with spaces in the name replaced by hyphens; only a
     * missing name gives null, so a missing id is written as "null".
     */
    private static String playerPathOf(app.model.squad.Player cur) {
        if(cur.getFullname() == null)return null;
        return String.format("/player/%s/%s", cur.getPlayerid(), cur.getFullname().replace(" ", "-"));
    }

    /**
     * A null id is placed into the template as "-", not as "null".
     */
    public static String formatIdPath(Integer playerId) {
        return String.format(AppInit.getDefaultPlayerImageUrl(), formatIdOrDash(playerId));
    }

    public static String formatPlayerId(Player player) {
        return String.format(AppInit.getDefaultPlayerImageUrl(), player.getPlayerId());
    }

    /**
     * Same rules as formatPositions, applied to the Player model's getter names.
     */
    public static String formatPositionsCard(Player cur) {
        String positions_str = "";
        if(cur.getPreferredPosition1() >= 0)positions_str += positionName(cur.getPreferredPosition1());
        if(cur.getPreferredPosition2() >= 0)positions_str += ", " + positionName(cur.getPreferredPosition2());
        if(cur.getPreferredPosition3() >= 0)positions_str += ", " + positionName(cur.getPreferredPosition3());
        return positions_str;
    }

    /**
     * Maps codes 0 to 29 to short position names in a fixed order; any other code gives an empty
     * string. positionIndex uses the same order, so the two arrays must stay identical.
     */
    public static String positionName(int pos_id) {
        if(0 > pos_id)return "";
        String[] positions = new String[] { "GK", "SW", "RWB", "RB", "RCB", "CB", "LCB", "LB", "LWB",
                "RDM", "CDM", "LDM", "RM", "RCM", "CM", "LCM", "LM",
                "RAM", "CAM", "LAM", "RF", "CF", "LF", "RW", "RS", "ST", "LS", "LW", "SUB", "RES" };
        if(30 > pos_id)return positions[pos_id];
        return "";
    }

    /**
     * Inverse of positionName with an exact, case-sensitive match: "ST" gives 25, and
     * positionName(25) gives "ST" back; null or unknown text gives -1.
     */
    public static int positionIndex(String pos) {
        if(pos == null)return -1;
        String[] positions = new String[] { "GK", "SW", "RWB", "RB", "RCB", "CB", "LCB", "LB", "LWB",
                "RDM", "CDM", "LDM", "RM", "RCM", "CM", "LCM", "LM",
                "RAM", "CAM", "LAM", "RF", "CF", "LF", "RW", "RS", "ST", "LS", "LW", "SUB", "RES" };
        for(int i=0; i<30; i++)if(positions[i].equals(pos))return i;
        return -1;
    }

    /**
     * Only the exact, case-sensitive values "man" and "woman" give "M" and "F"; anything else,
     * including a null player, gives an empty string.
     */
    public static String genderCode(Player player) {
        if(player == null || player.getGender() == null)return "";
        if(player.getGender().equals("man"))return "M";
        else if(player.getGender().equals("woman"))return "F";
        return "";
    }

    public static int unboxInt(Integer i) {
        return i == null ? 0 : i;
    }

    public static float unboxToFloat(Integer i) {
        return i == null ? 0f : i;
    }

    // Weighted attribute sum for each position, clamped to 1..99
    public static HashMap<String, Integer> mapAndNormalize(HashMap<String, ValueCounts> attributes, List<String> positions) {
        // Null attributes give null instead of an empty map; positions must not be null.
        if(attributes == null)return null;

        HashMap<String, Integer> ratings = new HashMap<>();
        ArrayList<String> all_attrs = new ArrayList<String>(Arrays.asList(app.model.squad.Player.attributeNames));
        for(String position : positions) {
            Float rating = 0f;
            for(String attr : all_attrs) {
                Float weight = PositionWeights.getWeight(position, attr);
                if(weight == null)continue;
                rating = rating + weight * findCount(attributes, attr).intValue();
            }
            ratings.put(position, clampRating(Math.round(rating.floatValue())));
        }
        return ratings;
    }

    /**
     * Searches every ValueCounts map for a key equal to attr, ignoring case, and returns the first
     * hit; if the key appears in several maps, which one wins depends on HashMap iteration order.
     * A missing key gives 0.
     */
    private static Integer findCount(HashMap<String, ValueCounts> attributes, String attr) {
        Integer count = 0;
        if(attr == null)return count;
        for(Map.Entry<String, ValueCounts> entry : attributes.entrySet()) {
            if(entry.getValue() != null && entry.getValue().getCounts() != null) {
                for(Map.Entry<String, Integer> count_entry : entry.getValue().getCounts().entrySet()) {
                    if(attr.equalsIgnoreCase(count_entry.getKey()))return count_entry.getValue();
                }
            }
        }
        return count;
    }

    /**
     * Keeps ratings within 1 to 99: 104 becomes 99 and 0 or any negative value becomes 1.
     */
    private static int clampRating(int rating) {
        if(rating >= 100)return 99;
        return rating <= 0 ? 1 : rating;
    }

    /**
     * Null arguments keep the current margin. Left and right are read and written as start and end
     * margins, so they follow the layout direction. The view's layout params must be
     * MarginLayoutParams, otherwise the cast throws.
     */
    public static void setMarginsRelative(View v, Integer left, Integer top, Integer right, Integer bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        int l = left == null ? params.getMarginStart() : left;
        int r = right == null ? params.getMarginEnd() : right;
        params.setMargins(l, top == null ? params.topMargin : top, r, bottom == null ? params.bottomMargin : bottom);
        // setMargins writes only the absolute left and right, so the start and end values are set
        // after it; relative margins take priority once they are set.
        params.setMarginStart(l);
        params.setMarginEnd(r);
    }

    /**
     * Converts each non-null value from dp to pixels and passes it on; null values stay null so
     * setMarginsOrKeep keeps those sides.
     */
    public static void setMarginsDp(View v, Integer left, Integer top, Integer right, Integer bottom) {
        setMarginsOrKeep(v, left == null ? null : dpToPx(left), top == null ? null : dpToPx(top), right == null ? null : dpToPx(right), bottom == null ? null : dpToPx(bottom));
    }

    /**
     * Same keep-on-null rule as setMarginsRelative, but with absolute left and right margins
     * instead of start and end.
     */
    public static void setMarginsOrKeep(View v, Integer left, Integer top, Integer right, Integer bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        int l = left == null ? params.leftMargin : left;
        int r = right == null ? params.rightMargin : right;
        params.setMargins(l, top == null ? params.topMargin : top, r, bottom == null ? params.bottomMargin : bottom);
    }

    public static void setLayoutTransitionEnabled(ViewGroup group, boolean enabled) {
        // A new LayoutTransition is created each time it is enabled; passing null removes the
        // layout change animations.
        if(enabled)group.setLayoutTransition(new LayoutTransition());
        else group.setLayoutTransition(null);
    }

    public static void setBoldText(TextView v, boolean b) {
        // A null typeface with a style tells Android to use the default family in that style.
        v.setTypeface(null, b ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void setTint(AppCompatImageView v, int color) {
        if(v == null)return;
        v.setColorFilter(color);
    }

    public static void setPaddingDp(View v, int left, int top, int right, int bottom) {
        // Converts all four sides from dp to pixels with dpToPx before applying them.
        setPaddingPx(v, dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
    }

    public static void setPaddingPx(View v, int left, int top, int right, int bottom) {
        v.setPadding(left, top, right, bottom);
    }

    public static void setHeightDp(View v, int h) {
        if(v == null)return;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The params must be passed back through setLayoutParams so the view is laid out again
        // with the new height.
        params.height = dpToPx(h);
        v.setLayoutParams(params);
    }

    public static void setHeightPx(View v, int h) {
        if(v == null)return;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = h;
        v.setLayoutParams(params);
    }

    /**
     * Fixes the view's current measured height as an explicit height; a height of 0 means it has
     * not been laid out yet, and then nothing changes.
     */
    public static void keepHeight(View v) {
        if(v == null)return;
        int h = v.getHeight();
        if(h == 0)return;
        setHeightPx(v, h);
    }

    /**
     * Resets the height to WRAP_CONTENT, undoing keepHeight or an earlier fixed height.
     */
    public static void setHeightWrap(View v) {
        if(v == null)return;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        v.setLayoutParams(params);
    }

    public static void setWidthPx(View v, int w) {
        if(v == null)return;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = w;
        v.setLayoutParams(params);
    }

    public static void setDrawableEnd(TextView v, int drawableId) {
        if(v == null)return;
        // The drawable goes in the right-hand slot of setCompoundDrawablesWithIntrinsicBounds, and
        // the zeros clear the other three slots.
        v.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }

    public static void spinImage(ImageView imgView, int duration) {
        // Turns the image half a turn around its centre; setFillAfter keeps it at 180 degrees when
        // done, and each call starts again from 0.
        Animation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(true);
        imgView.startAnimation(rotate);
    }

    /**
     * Full month name; same 1-based month and day-first ordering as monthShortName.
     */
    public static String monthFullName(int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM", LanguageManager.getLocale());
        return monthDate.format(cal.getTime());
    }

    public static boolean isOreoOrNewer() {
        // API level 26 is Android 8.0.
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Parses "r,g,b" or "r,g,b,a", where alpha is a fraction from 0 to 1 scaled to 0 to 255:
     * "255,128,0,0.5" gives alpha 128. Missing parts become 0, alpha defaults to 255, and null
     * gives 0.
     */
    public static int parseArgbColor(String colorStr) {
        if(colorStr == null)return 0;
        String[] colorValues = colorStr.split(",");
        int a = 255;
        // Integer.parseInt does not trim, so a part with a space such as " 128" becomes 0 through
        // parseIntSafe; the alpha part is parsed as a float, which does allow surrounding spaces.
        int r = colorValues.length > 0 ? parseIntSafe(colorValues[0]) : 0;
        int g = colorValues.length > 1 ? parseIntSafe(colorValues[1]) : 0;
        int b = colorValues.length > 2 ? parseIntSafe(colorValues[2]) : 0;
        if(colorValues.length > 3) {
            a = Math.round(parseFloatSafe(colorValues[3]) * 255f);
        }
        return Color.argb(a, r, g, b);
    }

    /**
     * Joins with commas the values of the items whose runtime class is exactly cl, so subclasses
     * are not included; null is returned for a null or empty list and also when nothing matches.
     */
    public static String joinValuesOfType(List<FilterItem> items, Class cl) {
        if(items == null || items.size() == 0)return null;
        String values_str = null;
        for(FilterItem item : items) {
            if(item.getClass().getName().equals(cl.getName())) {
                if(values_str == null)values_str = item.getValue();
                else values_str += "," + item.getValue();
            }
        }
        return values_str;
    }

    public static void loadImage(String path, ImageView img_view) {
        if(path == null || path.length() == 0)return;
        // Picasso loads the image in the background and places it in the view later; a null or
        // empty path leaves whatever the view already shows.
        Picasso.get().load(path).into(img_view);
    }

    /**
     * A non-null path is turned into a play-style icon url through AppInit, and the view is shown;
     * a null path hides the view with GONE so it takes no space.
     */
    public static void loadImageOrHide(ImageView img_view, String path, String variant, boolean alternate) {
        if(path != null) {
            loadImage(AppInit.getPlayStyleIconUrl(path, variant, alternate), img_view);
            img_view.setVisibility(View.VISIBLE);
        } else {
            img_view.setVisibility(View.GONE);
        }
    }

    /**
     * Two nulls count as equal, and one null with one non-null does not.
     */
    public static boolean equalsNullSafe(String value1, String value2) {
        if(value1 == null && value2 == null)return true;
        else if(value1 == null || value2 == null)return false;
        else return value1.equals(value2);
    }

    /**
     * Exact, case-sensitive match; a null or empty array, or a null search string, gives false.
     */
    public static boolean containsString(String[] values, String str_to_find) {
        if(values == null || values.length == 0 || str_to_find == null)return false;
        for(String v : values) {
            if(v.equals(str_to_find))return true;
        }
        return false;
    }

    /**
     * Removes single quotes and u' prefixes from a quoted list and then splits on commas: "u'A',
     * u'B'" becomes "A,B" and then ["A", "B"]. Null or empty input gives null.
     */
    public static String[] splitList(String s) {
        if(s == null || s.length() == 0)return null;
        s = s.replace("' ", "").replace("u'", "").replace("'", "").replace(", ", ",");
        return s.split(",");
    }

    public static String formatIdOrDash(Integer val) {
        return val == null ? "-" : String.valueOf(val);
    }

    /**
     * Clears the container and adds one PlayStyleView per id, with all plus styles first and then
     * the main ones; the boolean marks which kind each view is. If main_play_styles is null, the
     * method returns before clearing, so the old views stay.
     */
    public static void addPlayStyles(ViewGroup container, String[] main_play_styles, String[] plus_play_styles, String plus_title) {
        if(container == null || main_play_styles == null)return;
        container.removeAllViews();
        if(plus_play_styles != null) {
            for (String style_id: plus_play_styles) {
                PlayStyleView ps_view = new PlayStyleView(container.getContext());
                ps_view.setPlayStyle(style_id, true, plus_title);
                container.addView(ps_view);
            }
        }
        for (String style_id: main_play_styles) {
            PlayStyleView ps_view = new PlayStyleView(container.getContext());
            ps_view.setPlayStyle(style_id, false, plus_title);
            container.addView(ps_view);
        }
    }


    /**
     * Fills the nation-flag template from AppInit with the value, or with "-" when it is null.
     */
    public static String formatStatValue(Integer val) {
        return String.format(AppInit.getNationFlagUrl2021(), formatIdOrDash(val));
    }

    public static String formatTeamBadgeCard(Player player) {
        return String.format(AppInit.getDefaultTeamBadgeUrl(), player.getTeamId());
    }

    public static String formatNationFlagCard(Player cur) {
        return String.format(AppInit.getDefaultNationFlagUrl(), cur.getNationId());
    }

    /**
     * Uses instanceof, so subclasses of the three filter types also count, unlike the exact
     * class-name checks in removeSameItem and joinValuesOfType.
     */
    public static boolean isTrackedItem(Object item) {
        return item instanceof NationFilter || item instanceof LeagueFilter || item instanceof TeamFilter;
    }

    public static String formatPathStr(String text) {
        return String.format(AppInit.getDefaultPlayerImageUrl(), text);
    }

    /**
     * The template depends on the variant and size given to AppInit; a null value gives null
     * instead of a url.
     */
    public static String formatSizedPath(String value, String variant, String size) {
        if(value == null)return null;
        return String.format(AppInit.getPlayerImageUrl(variant, size), value);
    }

    /**
     * A null team id is placed into the badge template as "-".
     */
    public static String formatTeamBadgeId(Integer teamId) {
        return String.format(AppInit.getDefaultTeamBadgeUrl(), formatIdOrDash(teamId));
    }

    public static String formatTeamBadgeStr(String teamId) {
        return String.format(AppInit.getDefaultTeamBadgeUrl(), teamId);
    }

    public static String formatSizedTeamBadgePath(String value, String variant, String size) {
        if(value == null)return null;
        return String.format(AppInit.getTeamBadgeUrl(variant, size), value);
    }

    /**
     * A null nation id is placed into the flag template as "-".
     */
    public static String formatNationFlagId(Integer nationId) {
        return String.format(AppInit.getDefaultNationFlagUrl(), formatIdOrDash(nationId));
    }

    public static String formatNationFlagStr(String nationId) {
        return String.format(AppInit.getDefaultNationFlagUrl(), nationId);
    }

    public static String formatSizedNationFlagPath(String value, String variant, String size) {
        if(value == null)return null;
        return String.format(AppInit.getNationFlagUrl(variant, size), value);
    }

    /**
     * Fills the league logo template from AppInit with the given text.
     */
    public static String formatIconPath(String text) {
        return String.format(AppInit.getLeagueLogoUrl(), text);
    }

    /**
     * 160 dpi is Android's baseline density, so 8 dp on a 480 dpi screen gives 24 px. It uses the
     * system display metrics, not those of a particular Context.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Null or non-numeric text gives 0, so a real 0 cannot be told apart from a parse failure.
     */
    public static int parseIntSafe(String s) {
        try {
            if(s == null)return 0;
            return Integer.parseInt(s);
        } catch(NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same rule as parseIntSafe: null or unparseable text gives 0.
     */
    public static float parseFloatSafe(String s) {
        try {
            if(s == null)return 0;
            return Float.parseFloat(s);
        } catch(NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Fills the player model template from AppInit with the path.
     */
    public static String formatBannerPath(String path) {
        return String.format(AppInit.getPlayerModelUrl(), path);
    }

    /**
     * A site-relative image path, as the teams list sends a team's logo, made absolute; null stays
     * null.
     */
    public static String formatPathC(String path) {
        return path == null ? null : AppInit.siteUrl + path;
    }

    /* positions  */

    public static String formationLayout(String formation) {
        // Each entry is "phN" followed by x% and y% on the pitch, eleven entries per formation.
        // ph1 to ph11 match indexes 0 to 10 of formationSlots for the same code. An unknown code
        // gives null; formation must not be null.
        if(formation.equals("442"))return "\"ph1\" 14% 39%, \"ph2\" 14% 57%, \"ph3\" 34% 20%, \"ph4\" 34% 36%, \"ph5\" 34% 58%, \"ph6\" 34% 75%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 58%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("442-2"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 32% 22%, \"ph4\" 36% 36%, \"ph5\" 36% 58%, \"ph6\" 32% 73%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("41212"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 28% 47.5%, \"ph4\" 36% 32%, \"ph5\" 44% 47.5%, \"ph6\" 36% 63%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("41212-2"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 28% 47.5%, \"ph4\" 36% 21%, \"ph5\" 44% 47.5%, \"ph6\" 36% 74%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("4222"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 28% 24%, \"ph4\" 39% 36%, \"ph5\" 39% 59%, \"ph6\" 28% 71%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("451"))return "\"ph1\" 20% 47.5%, \"ph2\" 28% 35%, \"ph3\" 34% 21%, \"ph4\" 40% 47.5%, \"ph5\" 28% 59%, \"ph6\" 34% 73%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("451-2"))return "\"ph1\" 18% 47.5%, \"ph2\" 30% 23%, \"ph3\" 38% 35%, \"ph4\" 44% 47.5%, \"ph5\" 38% 60%, \"ph6\" 30% 72%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("4141"))return "\"ph1\" 18% 47.5%, \"ph2\" 30% 22%, \"ph3\" 34% 37%, \"ph4\" 43% 47.5%, \"ph5\" 34% 58%, \"ph6\" 30% 73%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("4231"))return "\"ph1\" 14% 47.5%, \"ph2\" 28% 27%, \"ph3\" 28% 47.5%, \"ph4\" 28% 68%, \"ph5\" 39% 37%, \"ph6\" 39% 58%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("4231-2"))return "\"ph1\" 14% 47.5%, \"ph2\" 28% 22%, \"ph3\" 28% 47.5%, \"ph4\" 28% 73%, \"ph5\" 39% 37%, \"ph6\" 39% 58%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("4411"))return "\"ph1\" 16% 47.5%, \"ph2\" 31% 22%, \"ph3\" 31% 47.5%, \"ph4\" 31% 73%, \"ph5\" 40% 37%, \"ph6\" 40% 58%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("4411-2"))return "\"ph1\" 14% 47.5%, \"ph2\" 31% 22%, \"ph3\" 28% 47.5%, \"ph4\" 31% 73%, \"ph5\" 38% 37%, \"ph6\" 38% 58%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("4312"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 24% 47.5%, \"ph4\" 36% 33%, \"ph5\" 38% 47.5%, \"ph6\" 36% 62%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("4132"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 33% 47.5%, \"ph4\" 33% 19%, \"ph5\" 46% 47.5%, \"ph6\" 33% 76%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("433"))return "\"ph1\" 25% 47.5%, \"ph2\" 21% 25%, \"ph3\" 43% 47.5%, \"ph4\" 21% 70%, \"ph5\" 34% 37%, \"ph6\" 34% 58%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("433-2"))return "\"ph1\" 15% 47.5%, \"ph2\" 21% 25%, \"ph3\" 29% 47.5%, \"ph4\" 21% 70%, \"ph5\" 38% 37%, \"ph6\" 38% 58%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("433-3"))return "\"ph1\" 15% 47.5%, \"ph2\" 21% 25%, \"ph3\" 33% 47.5%, \"ph4\" 21% 70%, \"ph5\" 41% 37%, \"ph6\" 41% 58%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("433-4"))return "\"ph1\" 15% 47.5%, \"ph2\" 21% 25%, \"ph3\" 43% 47.5%, \"ph4\" 21% 70%, \"ph5\" 34% 37%, \"ph6\" 34% 58%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("433-5"))return "\"ph1\" 15% 47.5%, \"ph2\" 21% 25%, \"ph3\" 37% 47.5%, \"ph4\" 21% 70%, \"ph5\" 34% 33%, \"ph6\" 34% 62%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("4321"))return "\"ph1\" 15% 47.5%, \"ph2\" 21% 30%, \"ph3\" 37% 47.5%, \"ph4\" 21% 65%, \"ph5\" 34% 33%, \"ph6\" 34% 62%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("424"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 23% 24%, \"ph4\" 39% 36%, \"ph5\" 39% 59%, \"ph6\" 23% 71%, \"ph7\" 55% 17%, \"ph8\" 55% 36%, \"ph9\" 55% 59%, \"ph10\" 55% 78%, \"ph11\" 68% 47.5%";
        if(formation.equals("541"))return "\"ph1\" 14% 47.5%, \"ph2\" 32% 23.5%, \"ph3\" 27% 47.5%, \"ph4\" 32% 70%, \"ph5\" 41% 47.5%, \"ph6\" 46% 15%, \"ph7\" 55% 29%, \"ph8\" 55% 47.5%, \"ph9\" 55% 67%, \"ph10\" 46% 80%, \"ph11\" 68% 47.5%";
        if(formation.equals("541-2"))return "\"ph1\" 14% 47.5%, \"ph2\" 31% 21%, \"ph3\" 36% 36%, \"ph4\" 36% 59%, \"ph5\" 31% 74%, \"ph6\" 46% 15%, \"ph7\" 55% 29%, \"ph8\" 55% 47.5%, \"ph9\" 55% 67%, \"ph10\" 46% 80%, \"ph11\" 68% 47.5%";
        if(formation.equals("5212"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 36% 36%, \"ph4\" 36% 59%, \"ph5\" 27% 47.5%, \"ph6\" 46% 15%, \"ph7\" 55% 29%, \"ph8\" 55% 47.5%, \"ph9\" 55% 67%, \"ph10\" 46% 80%, \"ph11\" 68% 47.5%";
        if(formation.equals("532"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 36% 33%, \"ph4\" 36% 62%, \"ph5\" 38% 47.5%, \"ph6\" 46% 15%, \"ph7\" 55% 29%, \"ph8\" 55% 47.5%, \"ph9\" 55% 67%, \"ph10\" 46% 80%, \"ph11\" 68% 47.5%";
        if(formation.equals("523"))return "\"ph1\" 22% 25%, \"ph2\" 17% 47.5%, \"ph3\" 22% 70%, \"ph4\" 36% 35%, \"ph5\" 36% 60%, \"ph6\" 46% 15%, \"ph7\" 55% 29%, \"ph8\" 55% 47.5%, \"ph9\" 55% 67%, \"ph10\" 46% 80%, \"ph11\" 68% 47.5%";
        if(formation.equals("3142"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 36% 33%, \"ph4\" 36% 62%, \"ph5\" 38% 47.5%, \"ph6\" 27% 22%, \"ph7\" 54% 28%, \"ph8\" 54% 47.5%, \"ph9\" 54% 67%, \"ph10\" 27% 73%, \"ph11\" 68% 47.5%";
        if(formation.equals("3412"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 36% 36%, \"ph4\" 36% 59%, \"ph5\" 27% 47.5%, \"ph6\" 27% 22%, \"ph7\" 54% 28%, \"ph8\" 54% 47.5%, \"ph9\" 54% 67%, \"ph10\" 27% 73%, \"ph11\" 68% 47.5%";
        if(formation.equals("352"))return "\"ph1\" 14% 38%, \"ph2\" 14% 57%, \"ph3\" 39% 36%, \"ph4\" 39% 59%, \"ph5\" 30% 47.5%, \"ph6\" 27% 22%, \"ph7\" 54% 28%, \"ph8\" 54% 47.5%, \"ph9\" 54% 67%, \"ph10\" 27% 73%, \"ph11\" 68% 47.5%";
        if(formation.equals("3511"))return "\"ph1\" 14% 47.5%, \"ph2\" 28% 47.5%, \"ph3\" 41% 32%, \"ph4\" 41% 63%, \"ph5\" 40% 47.5%, \"ph6\" 27% 22%, \"ph7\" 54% 28%, \"ph8\" 54% 47.5%, \"ph9\" 54% 67%, \"ph10\" 27% 73%, \"ph11\" 68% 47.5%";
        if(formation.equals("343"))return "\"ph1\" 14% 47.5%, \"ph2\" 20% 27%, \"ph3\" 39% 36%, \"ph4\" 39% 59%, \"ph5\" 20% 69%, \"ph6\" 34% 22%, \"ph7\" 54% 28%, \"ph8\" 54% 47.5%, \"ph9\" 54% 67%, \"ph10\" 34% 73%, \"ph11\" 68% 47.5%";
        if(formation.equals("3421"))return "\"ph1\" 14% 47.5%, \"ph2\" 23% 36%, \"ph3\" 39% 36%, \"ph4\" 39% 59%, \"ph5\" 23% 60%, \"ph6\" 27% 22%, \"ph7\" 54% 28%, \"ph8\" 54% 47.5%, \"ph9\" 54% 67%, \"ph10\" 27% 73%, \"ph11\" 68% 47.5%";
        if(formation.equals("343-2"))return "\"ph1\" 14% 47.5%, \"ph2\" 20% 27%, \"ph3\" 28% 47.5%, \"ph4\" 41% 47.5%, \"ph5\" 20% 69%, \"ph6\" 34% 22%, \"ph7\" 54% 28%, \"ph8\" 54% 47.5%, \"ph9\" 54% 67%, \"ph10\" 34% 73%, \"ph11\" 68% 47.5%";
        return null;
    }

    /**
     * Finds the entry for the slot's phN and turns its x percentage into a factor: (x - 14) / 100
     * * 1.85. For example, 14% gives 0 and 55% gives 0.7585. Any failure gives 0.5.
     */
    public static float formationXFactor(String formation, String pos) {
        String formation_layout = formationLayout(formation);
        // Checking the layout first also protects indexOfSlot, because every code with a layout
        // also has a slot list.
        if(formation_layout == null)return .5f;
        // A slot that is not in the formation gives index -1, which becomes "ph0"; that matches no
        // entry, so the method returns 0.5.
        int pos_id = indexOfSlot(formation, pos)+1;
        String it_str = String.format(Locale.ENGLISH, "ph%d", pos_id);
        String[] layout_splits = formation_layout.split(",");
        String pos_str = null;
        for(String s : layout_splits) {
            // The entries are searched in order, so "ph1" matches its own entry before "ph10" or
            // "ph11", which also contain it.
            if(s.contains(it_str)) {
                pos_str = s;
                break;
            }
        }
        if(pos_str == null)return .5f;
        // After the label, spaces and quotes are removed, "14% 39%" is left as "14%39%", and
        // splitting on "%" gives ["14", "39"], since the trailing empty string is dropped.
        pos_str = pos_str.replace(it_str, "").replace(" ", "");
        pos_str = pos_str.replace("\"", "");
        String[] pos_splits = pos_str.split("%");
        if(pos_splits.length != 2)return .5f;
        float x_pos = 0;
        try {
            x_pos = Float.parseFloat(pos_splits[0]);
        } catch(NumberFormatException nfe) {
            return .5f;
        }
        return ((x_pos-14f)/100f) * 1.85f;
    }

    /**
     * Same search as formationXFactor, but using the y percentage: (y + 3.5 - 17) / 100 * 1.5. For
     * example, 47.5% gives 0.51 and 39% gives 0.3825.
     */
    public static float formationYFactor(String formation, String pos) {
        String formation_layout = formationLayout(formation);
        if(formation_layout == null)return .5f;
        int pos_id = indexOfSlot(formation, pos)+1;
        String it_str = String.format(Locale.ENGLISH, "ph%d", pos_id);
        String[] layout_splits = formation_layout.split(",");
        String pos_str = null;
        for(String s : layout_splits) {
            if(s.contains(it_str)) {
                pos_str = s;
                break;
            }
        }
        if(pos_str == null)return .5f;
        pos_str = pos_str.replace(it_str, "").replace(" ", "");
        pos_str = pos_str.replace("\"", "");
        String[] pos_splits = pos_str.split("%");
        if(pos_splits.length != 2)return .5f;
        float y_pos = 0;
        try {
            y_pos = Float.parseFloat(pos_splits[1]);
        } catch(NumberFormatException nfe) {
            return .5f;
        }
        return ((y_pos+3.5f-17f)/100f) * 1.5f;
    }




    /**
     * Eleven position codes per formation, in the same order as the phN entries in formationLayout
     * and always ending with GK; an unknown code gives null.
     */
    public static String[] formationSlots(String formation) {
        if(formation.equals("442"))return new String[] { "LS", "RS", "LM", "LCM", "RCM", "RM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("442-2"))return new String[] { "LS", "RS", "LM", "LCM", "RCM", "RM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("41212"))return new String[] { "LS", "RS", "CAM", "LCM", "CDM", "RCM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("41212-2"))return new String[] { "LS", "RS", "CAM", "LM", "CDM", "RM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("4222"))return new String[] { "LS", "RS", "LAM", "LDM", "RDM", "RAM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("451"))return new String[] { "ST", "LAM", "LM", "CM", "RAM", "RM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("451-2"))return new String[] { "ST", "LM", "LCM", "CM", "RCM", "RM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("4141"))return new String[] { "ST", "LM", "LCM", "CDM", "RCM", "RM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("4231"))return new String[] { "ST", "LAM", "CAM", "RAM", "LDM", "RDM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("4231-2"))return new String[] { "ST", "LM", "CAM", "RM", "LDM", "RDM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("4411"))return new String[] { "ST", "LM", "CAM", "RM", "LCM", "RCM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("4411-2"))return new String[] { "ST", "LM", "CF", "RM", "LCM", "RCM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("4312"))return new String[] { "LS", "RS", "CAM", "LCM", "CM", "RCM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("4132"))return new String[] { "LS", "RS", "CM", "LM", "CDM", "RM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("433"))return new String[] { "CF", "LW", "CDM", "RW", "LCM", "RCM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("433-2"))return new String[] { "ST", "LW", "CAM", "RW", "LCM", "RCM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("433-3"))return new String[] { "ST", "LW", "CM", "RW", "LDM", "RDM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("433-4"))return new String[] { "ST", "LW", "CDM", "RW", "LCM", "RCM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("433-5"))return new String[] { "ST", "LW", "CM", "RW", "LCM", "RCM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("4321"))return new String[] { "ST", "LF", "CM", "RF", "LCM", "RCM", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("424"))return new String[] { "RS", "LS", "LW", "RCM", "LCM", "RW", "LB", "LCB", "RCB", "RB", "GK" };
        if(formation.equals("541"))return new String[] { "ST", "LM", "CAM", "RM", "CDM", "LWB", "LCB", "CB", "RCB", "RWB", "GK" };
        if(formation.equals("541-2"))return new String[] { "ST", "LM", "LCM", "RCM", "RM", "LWB", "LCB", "CB", "RCB", "RWB", "GK" };
        if(formation.equals("5212"))return new String[] { "LS", "RS", "RCM", "LCM", "CAM", "LWB", "LCB", "CB", "RCB", "RWB", "GK" };
        if(formation.equals("532"))return new String[] { "LS", "RS", "LCM", "RCM", "CM", "LWB", "LCB", "CB", "RCB", "RWB", "GK" };
        if(formation.equals("523"))return new String[] { "LW", "ST", "RW", "LCM", "RCM", "LWB", "LCB", "CB", "RCB", "RWB", "GK" };
        if(formation.equals("3142"))return new String[] { "LS", "RS", "LCM", "RCM", "CDM", "LM", "LCB", "CB", "RCB", "RM", "GK" };
        if(formation.equals("3412"))return new String[] { "LS", "RS", "LCM", "RCM", "CAM", "LM", "LCB", "CB", "RCB", "RM", "GK" };
        if(formation.equals("352"))return new String[] { "LS", "RS", "LDM", "RDM", "CAM", "LM", "LCB", "CB", "RCB", "RM", "GK" };
        if(formation.equals("3511"))return new String[] { "ST", "CF", "LDM", "RDM", "CM", "LM", "LCB", "CB", "RCB", "RM", "GK" };
        if(formation.equals("343"))return new String[] { "ST", "LF", "LCM", "RCM", "RF", "LM", "LCB", "CB", "RCB", "RM", "GK" };
        if(formation.equals("3421"))return new String[] { "ST", "LW", "LCM", "RCM", "RW", "LM", "LCB", "CB", "RCB", "RM", "GK" };
        if(formation.equals("343-2"))return new String[] { "ST", "LW", "CAM", "CDM", "RW", "LM", "LCB", "CB", "RCB", "RM", "GK" };
        return null;
    }

    /**
     * Returns the first index of slot in the formation's list, or -1 when the formation is null or
     * the slot is not present; the formation must be one that formationSlots knows.
     */
    public static int indexOfSlot(String formation, String slot) {
        if(formation == null)return -1;
        String[] slots = formationSlots(formation);
        for(int i=0; i<slots.length; i++)if(slot.equals(slots[i]))return i;
        return -1;
    }



    /**
     * Rebuilds the layout as a vertical list of centred, full-width TextViews, one per item, all
     * with the same color and text size. Tapping one sends its text to the listener. A null or
     * empty list only clears the layout.
     */
    public static void populateTextList(LinearLayout layout, List<String> items, int cur_selected_color_id, int text_size_id, PlayerViewHelper.TextPickListener listener) {
        if(layout == null || layout.getContext() == null)return;
        layout.removeAllViews();
        if(items == null || items.size() == 0)return;
        View first_view = null;
        for(String item_text : items) {
            TextView item_textView = new TextView(layout.getContext());
            // The LinearLayout params must be set before setMarginsOrKeep, because a new TextView
            // has no layout params and the margin helper casts them to MarginLayoutParams.
            item_textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item_textView.setTextColor(App.getColorOrTransparent(cur_selected_color_id));
            item_textView.setText(item_text);
            // The text size resource is read as a pixel dimension and applied with
            // COMPLEX_UNIT_PX, so it is not scaled a second time.
            item_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, layout.getContext().getResources().getDimension(text_size_id));
            setMarginsOrKeep(item_textView, null, PlayerViewHelper.dpToPx(4), null, PlayerViewHelper.dpToPx(4));
            item_textView.setGravity(Gravity.CENTER);
            item_textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onItemPicked(((TextView) v).getText().toString());
                    }
                }
            });
            layout.addView(item_textView);
            if(first_view == null)first_view = item_textView;
        }
        // first_view cannot be null here because the list is not empty; the call records the first
        // item as the focused child of the layout, starting from the layout itself.
        first_view.getParent().requestChildFocus(first_view, first_view);
    }

    /**
     * Called on the thread of the Handler that checkUrlAsync created, once per check.
     */
    public interface UrlCheckListener {
        void onAvailable();

        void onUnavailable();
    }

    /**
     * Receives the tapped item's text from populateTextList, passed as an Object.
     */
    public static interface TextPickListener {
        public void onItemPicked(Object val);
    }






}
