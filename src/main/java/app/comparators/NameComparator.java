/*
 * Sorts teams by name through TeamComparator; a null name goes last.
 */
package app.comparators;

import java.util.Locale;

import teamdata.Team2;

/**
 * By name, ignoring case: descending runs from Z to A.
 */
public class NameComparator extends TeamComparator<String> {

    public NameComparator(boolean descending) {
        super(descending);
    }

    @Override
    String valueOf(Team2 team) {
        // Locale.ROOT keeps the lowercasing the same whatever the device's locale.
        return team.getName() == null ? null : team.getName().toLowerCase(Locale.ROOT);
    }
}
