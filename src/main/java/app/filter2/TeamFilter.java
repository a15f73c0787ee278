package app.filter2;

import com.syrovik.app.model.FilterClubModel;

public class TeamFilter extends FilterItem {

    private final FilterClubModel club;

    public TeamFilter(FilterClubModel club) {
        this.club = club;
    }

    @Override
    public String getType() {
        return "teams";
    }

    @Override
    public String getValue() {
        // A null club yields null for both value and label instead of throwing.
        return club == null ? null : club.getTeamId();
    }

    @Override
    public String getLabel() {
        return club == null ? null : club.getTeamName();
    }

    public FilterClubModel getClub() {
        return club;
    }

    /**
     * Several of these stand side by side, one per chosen entry, so the value tells them apart.
     */
    @Override
    protected boolean comparesValue() {
        return true;
    }
}
