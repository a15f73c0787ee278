/*
 * Comparator that sorts leagues alphabetically by league name, without regard to case.
 */
package app.comparator;

import com.syrovik.app.model.FilterLeagueModel;

import java.util.Comparator;

/**
 * Orders leagues by name, ignoring case, for the filter pickers; a missing name sorts first.
 */
public class LeagueComparator implements Comparator<FilterLeagueModel> {
    @Override
    public int compare(FilterLeagueModel first, FilterLeagueModel second) {
        // A null name becomes "", so it ranks before every named league, and two nulls compare
        // equal.
        String a = first.getLeagueName() == null ? "" : first.getLeagueName();
        String b = second.getLeagueName() == null ? "" : second.getLeagueName();
        return a.compareToIgnoreCase(b);
    }
}
