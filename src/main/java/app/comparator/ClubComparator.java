/*
 * Comparator that sorts clubs alphabetically by team name, without regard to case.
 */
package app.comparator;

import com.syrovik.app.model.FilterClubModel;

import java.util.Comparator;

/**
 * Orders clubs by name, ignoring case, for the filter pickers; a missing name sorts first.
 */
public class ClubComparator implements Comparator<FilterClubModel> {
    @Override
    public int compare(FilterClubModel first, FilterClubModel second) {
        // A null name becomes "", which sorts before any name: null, "Ajax", "arsenal" keep that
        // order.
        String a = first.getTeamName() == null ? "" : first.getTeamName();
        String b = second.getTeamName() == null ? "" : second.getTeamName();
        return a.compareToIgnoreCase(b);
    }
}
