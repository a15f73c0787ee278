/*
 * Turns a list of clubs into two strings. getValue joins the non-null team ids with commas, and
 * getLabel joins the non-null team names with ", " inside the translated exclusion format string.
 * Both walk the list in order each time they are called, so later changes to the list show up in
 * both results.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.FilterClubModel;

import java.util.List;

/// Filter that excludes clubs.
public class ExcludedClubsFilter extends FilterItem {

    private final List<FilterClubModel> clubs;

    /// Constructs an excluded clubs filter.
    public ExcludedClubsFilter(
            List<FilterClubModel> clubs
    ) {
        this.clubs = clubs;
    }

    /// Joins team IDs with comma separator.
    private String joinIds() {
        String retVal = "";

        for (FilterClubModel c : clubs) {
            if (c.getTeamId() != null) {
                retVal += c.getTeamId() + ",";
            }
        }

        // Drops the trailing comma. For example, team ids 5, null and 9 build "5,9," and end as
        // "5,9". An empty list, or one where every id is null, leaves the empty string.
        if (retVal.length() > 1) {
            retVal = retVal.substring(0, retVal.length() - 1);
        }

        return retVal;
    }

    /// Joins team names for display.
    private String joinNames() {
        String retVal = "";

        for (FilterClubModel c : clubs) {
            if (c.getTeamName() != null) {
                retVal += c.getTeamName() + ", ";
            }
        }

        // Each kept name adds the two-character separator ", ", so two characters are cut: "A, B,
        // " becomes "A, B".
        if (retVal.length() > 1) {
            retVal = retVal.substring(0, retVal.length() - 2);
        }

        return retVal;
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_exclude_clubs_representative), joinNames());
    }

    @Override
    public String getType() {
        return "eClubs";
    }

    @Override
    public String getValue() {
        return joinIds();
    }

    public List<FilterClubModel> getClubs() {
        return clubs;
    }
}
