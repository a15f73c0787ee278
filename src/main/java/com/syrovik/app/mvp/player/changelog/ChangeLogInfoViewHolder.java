/*
 * Renders one changelog entry about a change to a single player field, in one of two layouts
 * chosen by the field name. Entries for specialities or traits show a removed row and an added
 * row, built by splitting the old and new comma-separated values and comparing them
 * case-insensitively. Every other field, or a null field, shows a single name with the old and new
 * values side by side. formatFieldName turns the raw field key into a label, and formatValue turns
 * raw values into display text according to the field type. bind can run again on a recycled
 * holder, so each branch sets the visibility of every row it owns.
 */
package com.syrovik.app.mvp.player.changelog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.items2.ChangelogInfoItem;
import app.model.squad.MatchInfo;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.playerdata.PlayerConfig;
import app.util.LanguageManager;
import app.util.PlayerViewHelper;

public class ChangeLogInfoViewHolder extends ItemViewHolder<ChangelogInfoItem> {

    // Added/removed layout
    @BindView(R.id.text_name_removed) TextView textNameRemoved;
    @BindView(R.id.text_value_removed) TextView textValueRemoved;
    @BindView(R.id.text_name_added) TextView textNameAdded;
    @BindView(R.id.text_value_added) TextView textValueAdded;

    // Full info layout
    @BindView(R.id.layout_full_info) ViewGroup layoutFullInfo;
    @BindView(R.id.text_full_info_name) TextView textFullInfoName;
    @BindView(R.id.text_old_full_info_value) TextView textOldFullInfoValue;
    @BindView(R.id.text_new_full_info_value) TextView textNewFullInfoValue;
    @BindView(R.id.image_arrow) AppCompatImageView imageArrow;

    public ChangeLogInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ChangelogInfoItem item, int position, ItemClickListener listener) {
        // A null info returns before any view is touched, leaving the holder showing whatever an
        // earlier bind set.
        if (item.getInfo() == null) return;

        MatchInfo info = item.getInfo();

        // isFullInfo is true for a null field, so the else branch can rely on the field being
        // non-null and equal to specialities or traits.
        if (isFullInfo(info)) {
            textNameRemoved.setVisibility(View.GONE);
            textValueRemoved.setVisibility(View.GONE);
            textNameAdded.setVisibility(View.GONE);
            textValueAdded.setVisibility(View.GONE);

            layoutFullInfo.setVisibility(View.VISIBLE);

            // The label stays empty when the field is null. The values still go through
            // formatValue, which returns them unchanged for a null field.
            String fieldName = "";
            if (info.getField() != null) {
                fieldName = formatFieldName(info.getField());
            }
            textFullInfoName.setText(fieldName);
            textOldFullInfoValue.setText(formatOldValue(info));
            textNewFullInfoValue.setText(formatNewValue(info));

            // For right-to-left languages the arrow between the old and new values is turned to
            // point the other way.
            if (LanguageManager.isRightToLeft()) {
                imageArrow.setRotation(180f);
            }
        } else {
            textNameRemoved.setVisibility(View.VISIBLE);
            textValueRemoved.setVisibility(View.VISIBLE);
            textNameAdded.setVisibility(View.VISIBLE);
            textValueAdded.setVisibility(View.VISIBLE);
            layoutFullInfo.setVisibility(View.GONE);

            // Only the two field names that isFullInfo rejects reach this point, so exactly one of
            // these two calls runs.
            if (item.getInfo().getField().equals("specialities")) {
                bindAddedRemoved(info, R.string.player_added_removed_specialities);
            } else if (item.getInfo().getField().equals("traits")) {
                bindAddedRemoved(info, R.string.player_added_removed_traits);
            }
        }
    }

    /**
     * Each half is shown only when its formatted list is non-empty. The title resource is used as
     * a format string filled with the localized word for removed or added. The heading colour
     * follows the same split.
     */
    private void bindAddedRemoved(MatchInfo info, int titleResId) {
        String removed = formatRemovedValues(info);
        if (removed.length() != 0) {
            textNameRemoved.setVisibility(View.VISIBLE);
            textValueRemoved.setVisibility(View.VISIBLE);
            textNameRemoved.setText(String.format(App.getStringById(titleResId), App.getStringById(R.string.player_removed)));
            textNameRemoved.setTextColor(App.getColorOrTransparent(R.color.player_changelog_removed));
            textValueRemoved.setText(removed);
        } else {
            textNameRemoved.setVisibility(View.GONE);
            textValueRemoved.setVisibility(View.GONE);
        }

        String added = formatAddedValues(info);
        if (added.length() != 0) {
            textNameAdded.setVisibility(View.VISIBLE);
            textValueAdded.setVisibility(View.VISIBLE);
            textNameAdded.setText(String.format(App.getStringById(titleResId), App.getStringById(R.string.player_added)));
            textNameAdded.setTextColor(App.getColorOrTransparent(R.color.player_changelog_added));
            textValueAdded.setText(added);
        } else {
            textNameAdded.setVisibility(View.GONE);
            textValueAdded.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the label in three tiers. Position keys keep the text after the key, so
     * preferredposition2 fills the position label with "2". Keys in the fixed list map to the
     * string resource named player_changelog_name_ plus the key. Anything else gets its first
     * letter upper-cased and goes through stat-name translation.
     */
    private String formatFieldName(String field) {
        if (field == null) {
            return "";
        }
        if (field.contains("preferredposition")) {
            return String.format(App.getStringById(R.string.player_changelog_name_position), field.replace("preferredposition", ""));
        }
        // Lookup here is by resource name at runtime, so each key in this list needs a matching
        // player_changelog_name_ string.
        List<String> knownFields = Arrays.asList(
                "isretiring", "hashighqualityhead", "internationalrep", "skillmoves",
                "attackingworkrate", "defensiveworkrate", "nationality", "preferredfoot", 
                "weakfootabilitytypecode","overallrating", "jerseynumber", "nationname", 
                "bodytypecode", "contractvaliduntil", "playerjointeamdate", "teamname", "leaguename");
        if (knownFields.contains(field)) {
            return App.getStringByName("player_changelog_name_" + field);
        }
        // Capitalize the first letter before translating
        String localizedField = field.substring(0,1).toUpperCase() + field.substring(1);
        return LanguageManager.translateStatName(localizedField);
    }

    private String formatOldValue(MatchInfo info) {
        // A null old or new value renders as an empty string instead of going through formatValue.
        return info.getOldValue() != null ? formatValue(info.getField(), info.getOldValue()) : "";
    }

    private String formatNewValue(MatchInfo info) {
        return info.getNewValue() != null ? formatValue(info.getField(), info.getNewValue()) : "";
    }

    /**
     * Takes the first branch whose substring test matches, so branch order matters: a key
     * containing several of the tested words is formatted by whichever test comes first. Unknown
     * keys and a null key return the raw value.
     */
    private String formatValue(String field, String value) {
        if (field == null) {
            return value;
        }
        // These flags are stored as numbers: only 1 shows yes, and any other parsed number shows
        // no.
        if (field.contains("isretiring") || field.contains("hashighqualityhead")) {
            int intValue = PlayerViewHelper.parseIntSafe(value);
            return (intValue == 1) ? App.getStringById(R.string.word_yes) : App.getStringById(R.string.word_no);
        } else if (field.contains("preferredposition")) {
            return value;
        } else if (field.contains("height")) {
            // Splits the centimetres into whole feet plus a remainder: the whole feet are
            // converted back to centimetres and subtracted, and only the leftover is turned into
            // inches. The format receives cm, feet and inches in that order.
            int cm = PlayerViewHelper.parseIntSafe(value);
            int feet = PlayerViewHelper.cmToFeet(cm);
            int feetCm = PlayerViewHelper.feetInchesToCm(feet, 0);
            int leftoverCm = cm - feetCm;
            int inches = PlayerViewHelper.cmToInches(leftoverCm);
            return String.format(App.getStringById(R.string.player_height), cm, feet, inches);
        } else if (field.contains("weight")) {
            // The weight format receives the kilograms followed by their pound conversion.
            int kgs = PlayerViewHelper.parseIntSafe(value);
            return String.format(App.getStringById(R.string.player_weight), kgs, PlayerViewHelper.kgToPounds(kgs));
        } else if (field.contains("preferredfoot")) {
            // A value of 1 means right foot, and any other value means left foot.
            int intValue = PlayerViewHelper.parseIntSafe(value);
            return (intValue == 1) ?
                    App.getStringById(R.string.players_right_foot_full)
                    : App.getStringById(R.string.players_left_foot_full);
        } else if (field.contains("bodytypecode")) {
            return PlayerViewHelper.bodyTypeLabel(value);
        } else if (field.contains("attackingworkrate") || field.contains("defensiveworkrate")) {
            return PlayerViewHelper.infoLevelText(value);
        } else if (field.contains("value") || field.contains("wage")) {
            // Matches any key containing value or wage. The parsed amount is scaled by
            // PlayerConfig's multiplier before being formatted as a count.
            int newValue = PlayerConfig.applyMultiplierToInt(PlayerViewHelper.parseIntSafe(value));
            return PlayerViewHelper.formatCount(newValue);
        } else if (field.contains("playerjointeamdate")) {
            return PlayerViewHelper.formatDisplayDate(value);
        } else {
            return value;
        }
    }

    private boolean isFullInfo(MatchInfo info) {
        return info.getField() == null || (!info.getField().equals("specialities") && !info.getField().equals("traits"));
    }

    /**
     * Turns a comma-separated list written with u'...' quoting into bare items. For example,
     * u'Speedster', u'Dribbler' splits into u'Speedster' and " u'Dribbler'", and the replacements
     * leave Speedster and Dribbler. The spaced form is removed first so that the space after each
     * comma goes with it. Each replace removes every occurrence in the item, not only at its ends.
     * A null value gives an empty array.
     */
    private String[] splitNewValues(MatchInfo info) {
        String[] newValues = new String[0];
        if (info == null) {
            return newValues;
        }
        if (info.getNewValue() != null) {
            newValues = info.getNewValue().split(",");
            for (int i=0; i < newValues.length; i++) {
                // Strip the u'...' quoting from each item
                newValues[i] = newValues[i].replace(" u'", "");
                newValues[i] = newValues[i].replace("u'", "");
                newValues[i] = newValues[i].replace("'", "");
            }
        }
        return newValues;
    }

    /**
     * Applies the same split and quote stripping as splitNewValues, but to the old value.
     */
    private String[] splitOldValues(MatchInfo info) {
        String[] oldValues = new String[0];
        if (info == null) {
            return oldValues;
        }
        if (info.getOldValue() != null) {
            oldValues = info.getOldValue().split(",");
            for (int i=0; i < oldValues.length; i++) {
                // Strip the u'...' quoting from each item
                oldValues[i] = oldValues[i].replace(" u'", "");
                oldValues[i] = oldValues[i].replace("u'", "");
                oldValues[i] = oldValues[i].replace("'", "");
            }
        }
        return oldValues;
    }

    /**
     * Get removed values from the change log
     * Collects old values that are missing from the new values
     * @param info the changed item values
     * @return string containing removed values
     */
    private String formatRemovedValues(MatchInfo info) {
        // Example: old Speedster, Dribbler and new dribbler, Engine give a removed list of only
        // Speedster, because matching ignores case. Each kept item goes through the
        // player_added_removed_item format followed by two spaces, so an empty result means
        // nothing was removed.
        String result = "";
        if (info == null) {
            return result;
        }
        boolean foundValue;
        ArrayList<String> removedValues = new ArrayList<>();
        String[] oldValues = splitOldValues(info);
        for (String oldValue : oldValues) {
            String[] newValues = splitNewValues(info);
            foundValue = false;
            for (String newValue : newValues) {
                if (newValue.equalsIgnoreCase(oldValue)) {
                    foundValue = true;
                    break;
                }
            }
            // An old item repeated in the list and missing from the new list is reported once per
            // occurrence.
            if (!foundValue) {
                removedValues.add(oldValue);
            }
        }
        for (String s : removedValues) {
            result = result + String.format(App.getStringById(R.string.player_added_removed_item), s) + "  ";
        }
        return result;
    }

    /**
     * Get added values from the change log
     * Collects new values that are missing from the old values
     * @param info the changed item values
     * @return string containing added values
     */
    private String formatAddedValues(MatchInfo info) {
        // Mirrors formatRemovedValues with the roles swapped: with the same example, the added
        // list is only Engine.
        String result = "";
        if (info == null) {
            return result;
        }
        boolean foundValue;
        ArrayList<String> addedValues = new ArrayList<>();
        String[] newValues = splitNewValues(info);
        for (String newValue : newValues) {
            String[] oldValues = splitOldValues(info);
            foundValue = false;
            for (String oldValue : oldValues) {
                if (oldValue.equalsIgnoreCase(newValue)) {
                    foundValue = true;
                    break;
                }
            }
            if (!foundValue) {
                addedValues.add(newValue);
            }
        }
        for (String s : addedValues) {
            result = result + String.format(App.getStringById(R.string.player_added_removed_item), s) + "  ";
        }
        return result;
    }


}
