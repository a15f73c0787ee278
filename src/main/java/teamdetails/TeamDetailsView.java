/*
 * Callbacks the presenter drives: start sends the year list and the versions of each year from the
 * session cache, and a finished load sends the PlayerSquad.
 */
package teamdetails;

import java.util.HashMap;
import java.util.List;

import app.model.squad.PlayerVersion;
import teamdata.PlayerSquad;

/**
 * The team screen as TeamDetailsPresenter drives it; every call comes on the main thread.
 */
public interface TeamDetailsView {

    void showYears(List<String> years);

    /**
     * The versions of each year, keyed by year.
     */
    void onVersionsLoaded(HashMap<String, List<PlayerVersion>> versionsByYear);

    void onDetailsLoaded(PlayerSquad details);
}
