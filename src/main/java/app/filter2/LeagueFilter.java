package app.filter2;

import com.syrovik.app.model.FilterLeagueModel;

public class LeagueFilter extends FilterItem {

    private final FilterLeagueModel league;

    /**
     * A null model is accepted. Value and label then both become null.
     */
    public LeagueFilter(FilterLeagueModel filterLeague) {
        this.league = filterLeague;
    }

    @Override
    public String getType() {
        return "leagues";
    }

    @Override
    public String getValue() {
        // The league id is sent as the filter value, and its name is shown as the label.
        return league == null ? null : league.getLeagueId();
    }

    @Override
    public String getLabel() {
        return league == null ? null : league.getLeagueName();
    }

    public FilterLeagueModel getLeague() {
        return league;
    }

    /**
     * Several of these stand side by side, one per chosen entry, so the value tells them apart.
     */
    @Override
    protected boolean comparesValue() {
        return true;
    }
}
