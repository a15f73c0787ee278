/*
 * Comparator that sorts nations alphabetically by country name, without regard to case.
 */
package app.comparator;

import com.syrovik.app.model.FilterNationModel;

import java.util.Comparator;

/**
 * Orders nations by name, ignoring case, for the filter pickers; a missing name sorts first.
 */
public class NationComparator implements Comparator<FilterNationModel> {
    @Override
    public int compare(FilterNationModel first, FilterNationModel second) {
        // A null country name becomes "", so it sorts first; names that differ only in case
        // compare as 0.
        String a = first.getCountryName() == null ? "" : first.getCountryName();
        String b = second.getCountryName() == null ? "" : second.getCountryName();
        return a.compareToIgnoreCase(b);
    }
}
