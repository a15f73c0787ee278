/*
 * Runs the data layer under Robolectric, with AppStart.WebApiApp as the application, against the
 * shared WebApiServer. The application has stored that server as main host before any test runs,
 * so AppInit's URLs already point at it. The tests cover refreshing settings and versions, reading
 * persisted lists back into a new repository, and logging in before calling a protected endpoint
 * with the stored token. The last test checks the URL builders against the game year set through
 * AppInit.setFifaVersion.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.fifa.AppInit;
import app.list.ListItem;
import app.model.squad.TeamInfo;
import app.player.PlayerCard;
import app.squads.SquadListPresenter;
import app.squads.SquadListView;
import com.syrovik.app.AppStart;
import com.syrovik.app.model.login.LoginData;
import events.UpdateEvent;
import java.util.ArrayList;
import java.util.List;
import login.LoginPresenter;
import login.LoginView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import webapi.WebApiServer;

/** The data layer from the app's own start, against the web API stand-in stored as main host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.WebApiApp.class)
public class AppRepositoryTest {

    @Test
    public void startUsesStoredHostAndRefreshAllLoadsSettingsAndVersions() throws Exception {
        String host = WebApiServer.shared().url();
        // This holds before any repository exists, so the application start alone has applied the
        // stored host.
        assertEquals(host + "/api/", AppInit.apiUrl);
        AppRepository repository = new AppRepository();
        List<Object> events = new ArrayList<>();
        // Every event posted by the repository is collected, so the wait below can look for the
        // UpdateEvent.
        repository.events.register(events::add);
        repository.refreshAll();

        // refreshAll works asynchronously, so the checks must wait for its UpdateEvent.
        AppStart.waitFor(() -> events.stream().anyMatch(e -> e instanceof UpdateEvent));
        // The cache is keyed by the session id, and the versions loaded for session 25 sit under
        // that key.
        assertEquals("25", repository.getCache().getSessionId());
        assertTrue(repository.getCache().getCache().containsKey("25"));
        // The host the settings name is stored and both URLs follow it.
        assertEquals(host, PrefsStore.getMainHost());
        assertEquals(host + "/api/", AppInit.apiUrl);
        assertEquals(host + "/", AppInit.siteUrl);
    }

    @Test
    public void storedListsAreReadBackUnderTheirOwnNames() {
        AppRepository repository = new AppRepository();
        repository.addFavorite(new PlayerCard("91", "ST", null, null, "Kane", "Harry Kane", null, "202126", null, null, "202126"));
        repository.addHistoryEntry(new TeamInfo("202126", null, null, null, null, null, "25", "3"));

        // A new repository that reads storage proves the favorite and history entry were
        // persisted, not only kept in memory.
        AppRepository later = new AppRepository();
        later.loadFromStorage();
        assertEquals("202126", later.getFavorites().get(0).getId());
        // Matches the history entry on its id together with the 25 and 3 given as its last two
        // constructor arguments.
        assertTrue(later.hasMatchingEntry("202126", "25", "3"));
    }

    @Test
    public void loginStoresTheTokenThatProtectedCallsSend() {
        List<LoginData> logins = new ArrayList<>();
        LoginPresenter login = new LoginPresenter();
        login.setView(new LoginView() {
            @Override public void onLoginSuccess(LoginData data) { logins.add(data); }
            @Override public void onError(String error) { }
        });
        // The login finishes asynchronously; once onLoginSuccess fires, the user is saved in
        // PrefsStore.
        login.login("demo", "demo1234");
        AppStart.waitFor(() -> !logins.isEmpty());
        assertEquals("demo", new PrefsStore().getUser().getUsername());

        List<List<ListItem>> shown = new ArrayList<>();
        SquadListPresenter squads = new SquadListPresenter();
        squads.attachView(new SquadListView() {
            @Override public void showEmpty() { }
            @Override public void showSquads(List<ListItem> items) { shown.add(items); }
            @Override public void showDeleted(String id) { }
        });
        // Loading squads needs the saved token, so reaching showSquads means the protected call
        // was answered.
        squads.loadSquads();
        AppStart.waitFor(() -> !shown.isEmpty());
    }

    @Test
    public void urlBuildersFollowTheGameYear() {
        AppInit.setFifaVersion("24");
        // The screen-info path is relative, with no host in front.
        assertEquals("24/getPlayerScreenInfo", AppInit.getPlayerScreenInfoUrl("24"));
        // With a null year the teams URL carries no year segment.
        assertEquals(AppInit.apiUrl + "getTeams", AppInit.getTeamsUrl(null));
        assertEquals(AppInit.siteUrl + "24/comments/1/7", AppInit.getCommentsUrl("24", "7"));
        assertEquals(AppInit.apiUrl + "24/saveSquad", AppInit.getSaveSquadUrl());
        // The image URL keeps its %s unfilled, for the caller to format.
        assertTrue(AppInit.getDefaultPlayerImageUrl().startsWith(AppInit.siteUrl + "content/media/imgs/fifa24/players/p%s.png"));
    }
}
