/*
 * Turns a list of leagues into two strings. getValue joins the non-null league ids with commas,
 * and getLabel joins the non-null league names with ", " inside the translated league exclusion
 * format string. Both walk the list in order on each call.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.FilterLeagueModel;

import java.util.List;

public class ExcludedLeaguesFilter extends FilterItem {

    private final List<FilterLeagueModel> leagues;

    public ExcludedLeaguesFilter(List<FilterLeagueModel> leagues) {
        this.leagues = leagues;
    }

    private String joinIds() {
        String retVal = "";

        for (FilterLeagueModel c : leagues) {
            if (c.getLeagueId() != null) {
                retVal += c.getLeagueId() + ",";
            }
        }

        // Removes the final comma. For example, ids 13 and 16 build "13,16," and end as "13,16".
        // With no non-null ids the result stays empty.
        if (retVal.length() > 1) {
            retVal = retVal.substring(0, retVal.length() - 1);
        }

        return retVal;
    }

    private String joinNames() {
        String retVal = "";

        for (FilterLeagueModel c : leagues) {
            if (c.getLeagueName() != null) {
                retVal += c.getLeagueName() + ", ";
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
        return String.format(App.getStringById(R.string.filter_exclude_leagues_representative), joinNames());
    }

    @Override
    public String getType() {
        return "eLeagues";
    }

    @Override
    public String getValue() {
        return joinIds();
    }

    public List<FilterLeagueModel> getLeagues() {
        return leagues;
    }
}
