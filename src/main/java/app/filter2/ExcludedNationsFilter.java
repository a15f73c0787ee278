/*
 * Turns a list of nations into two strings. getValue joins the non-null country ids with commas,
 * and getLabel joins the non-null country names with ", " inside the translated nation exclusion
 * format string. Both walk the list in order on each call.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.FilterNationModel;

import java.util.List;

public class ExcludedNationsFilter extends FilterItem {

    private final List<FilterNationModel> nations;

    public ExcludedNationsFilter(List<FilterNationModel> nations) {
        this.nations = nations;
    }

    private String joinIds() {
        String retVal = "";

        for (FilterNationModel c : nations) {
            if (c.getCountryId() != null) {
                retVal += c.getCountryId() + ",";
            }
        }

        // Removes the final comma. For example, ids 14 and 18 build "14,18," and end as "14,18".
        // With no non-null ids the result stays empty.
        if (retVal.length() > 1) {
            retVal = retVal.substring(0, retVal.length() - 1);
        }

        return retVal;
    }

    private String joinNames() {
        String retVal = "";

        for (FilterNationModel c : nations) {
            if (c.getCountryName() != null) {
                retVal += c.getCountryName() + ", ";
            }
        }

        // Cuts the two-character ", " that follows the last name, so "A, B, " becomes "A, B". An
        // empty list returns "".
        if (retVal.length() > 1) {
            retVal = retVal.substring(0, retVal.length() - 2);
        }

        return retVal;
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_exclude_nations_representative), joinNames());
    }

    @Override
    public String getType() {
        return "eNations";
    }

    @Override
    public String getValue() {
        return joinIds();
    }

    public List<FilterNationModel> getNations() {
        return nations;
    }
}
