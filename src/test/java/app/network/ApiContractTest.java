/*
 * Runs each Retrofit API interface against a MockWebServer that replays JSON shaped like the
 * server's. Each check queues one response, makes one blocking call, and then reads the recorded
 * request to pin its path, body or Authorization header. The checks rely on MockWebServer keeping
 * requests in arrival order, so every call's request must be taken before the next call's. The
 * last test parses team JSON with plain Gson to pin the field mappings of both team shapes.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.model.AppConfig;
import app.league.model.LeagueResponse;
import app.profile.PlayerInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrovik.app.model.community_squads.CommunitySquadsResponse;
import com.syrovik.app.model.login.LoginResponse;
import com.syrovik.app.model.my_squads.MySquadsResponse;
import comments.ApiResponse;
import comments.Comment;
import dataresponse.DataWrapper;
import java.util.Collections;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import teamdata.Team2;
import teamdata.TeamsResponse;

/** The API interfaces against JSON shaped like the server's, built as ApiClientFactory builds them. */
public class ApiContractTest {
    /**
     * A fresh server per test instance; setUp starts it and tearDown shuts it down, so queued
     * responses never leak between tests.
     */
    private final MockWebServer server = new MockWebServer();
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Relative endpoint paths resolve under /api/, while methods given a full URL replace the
        // base, as the allVersions and getMySquads calls show.
        retrofit = new Retrofit.Builder().baseUrl(server.url("/api/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queued responses are served in order, one per request, so each answer must come just before
     * the call it feeds.
     */
    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    @Test
    public void settingsAndVersions() throws Exception {
        answer("{\"msg\":\"ok\",\"data\":{\"and\":{\"mainHost\":\"https://h\",\"maintenance\":false,"
                + "\"generalSettings\":{\"defaultYear\":\"24\",\"versions\":[\"3.10\"],\"displayAds\":false,\"iam\":12,\"timeOut\":20,\"openAds\":true},"
                + "\"design\":{\"imgVersion\":7},\"search\":{\"delay\":300},\"comments\":{\"active\":true},"
                + "\"cmSettings\":{\"currencyExchangeRate\":[{\"y\":\"24\",\"d\":[1.08,1.0,0.85]}]}}}}");
        SettingsApi api = retrofit.create(SettingsApi.class);
        // blockingFirst waits for the first emitted item, so the assertions after it see the
        // parsed response.
        AppConfig config = api.getAppSettings().blockingFirst().getData().getConfig();
        // The test passes no arguments, so the os=and query must come from the interface method
        // itself.
        assertEquals("/api/appSettings?os=and", server.takeRequest().getPath());
        assertEquals("https://h", config.getMainHost());
        assertEquals("24", config.getGeneralSettings().getDefaultYear());
        // The JSON key timeOut is read through getTimeout and comments.active through isEnabled,
        // so the serialized names differ from the getter names.
        assertEquals(Integer.valueOf(20), config.getGeneralSettings().getTimeout());
        assertEquals(Integer.valueOf(7), config.getDesign().getImgVersion());
        assertEquals(Integer.valueOf(300), config.getSearch().getDelay());
        assertTrue(config.getComments().isEnabled());
        // The third value in the first year's d list, read as a float.
        assertEquals(0.85f, config.getCmSettings().getCurrencyExchangeRate().get(0).getValues().get(2), 0f);

        answer("{\"playerVersions\":[{\"fifa_year\":24,\"version_date\":\"2024-01-05\",\"vid\":5}]}");
        // fetchUrl takes an absolute URL, so the request goes to that URL and not to a path under
        // the base.
        PlayerInfo info = api.fetchUrl(server.url("/api/24/allVersions").toString()).blockingFirst();
        assertEquals(Integer.valueOf(5), info.getPlayerVersions().get(0).getVid());
        assertEquals("2024-01-05", info.getPlayerVersions().get(0).getVersionDate());
    }

    @Test
    public void loginAndProtectedCallsCarryTheToken() throws Exception {
        answer("{\"success\":true,\"data\":{\"userID\":\"9\",\"username\":\"ana\",\"j_token\":\"T1\"}}");
        LoginApi login = retrofit.create(LoginApi.class);
        LoginResponse response = login.login("ana", "pw").blockingFirst();
        // login sends a form-encoded body with name before password.
        assertEquals("name=ana&password=pw", server.takeRequest().getBody().readUtf8());
        assertEquals("T1", response.getData().getToken());
        assertEquals("ana", response.getData().getUsername());

        answer("{\"status\":true}");
        assertTrue(login.validateToken("T1").blockingFirst().getStatus());
        // The token is sent as the whole Authorization value, with no scheme prefix.
        assertEquals("T1", server.takeRequest().getHeader("Authorization"));

        answer("{\"success\":true,\"data\":[{\"id\":\"3\",\"squad_name\":\"A\",\"formation\":\"442\",\"rating\":\"85\"}]}");
        MySquadsResponse squads = retrofit.create(MySquadsApi.class)
                .getMySquads(server.url("/api/24/getMySquads").toString(), "T1").blockingFirst();
        assertEquals("T1", server.takeRequest().getHeader("Authorization"));
        assertEquals("A", squads.getData().get(0).getSquadName());
    }

    @Test
    public void squadsCalculatorCommentsAndLeagues() throws Exception {
        answer("{\"data\":{\"squads\":[{\"id\":\"1\",\"squad_name\":\"B\",\"formation\":\"433\"}],\"totalResults\":1}}");
        CommunitySquadsResponse community = retrofit.create(CommunitySquadsApi.class)
                .getCommunitySquads(2, Collections.singletonMap("rating", "80-90")).blockingFirst();
        // The page query comes first, followed by each map entry as its own query parameter.
        assertEquals("/api/getSquads?page=2&rating=80-90", server.takeRequest().getPath());
        assertEquals("B", community.getData().getSquads().get(0).getSquadName());

        answer("{\"year\":\"24\",\"data\":{\"closest_pot\":88,\"pots\":[]}}");
        DataWrapper pots = retrofit.create(CalcApi.class)
                .getCalcRating("potential", "24", "ST", "eur", "20", "1000000", "75").blockingFirst();
        assertTrue(pots.getData().getPots().isEmpty());
        assertEquals(Integer.valueOf(88), pots.getData().getClosestPot());
        // Only the leading parameters are pinned; the names and order of the rest may change
        // without failing here.
        assertTrue(server.takeRequest().getPath().startsWith("/api/getCalc?type=potential&fifa=24"));

        answer("[{\"ID\":\"7\",\"comment_text_clean\":\"hi\",\"username\":\"bo\",\"reply_parent_count\":2}]");
        CommentApi comments = retrofit.create(CommentApi.class);
        // Replies arrive as a bare JSON array; ID and comment_text_clean map to the id and
        // getCommentText fields.
        List<Comment> replies = comments.getCommentReplies(server.url("/24/comments/1/5").toString(), 1, "7", "sub").blockingFirst();
        assertEquals("hi", replies.get(0).getCommentText());
        assertEquals(2, replies.get(0).getReplyParentCount());
        // Consumes the replies request so the next takeRequest returns the submitComment call.
        server.takeRequest();

        answer("{\"error\":\"success\",\"data\":\"12\"}");
        ApiResponse posted = comments.postComment(server.url("/api/24/submitComment").toString(), "T1", "yo", "1", "7", "5").blockingFirst();
        assertEquals("T1", server.takeRequest().getHeader("Authorization"));
        // The new comment's id comes back as a string in data, even though the error field reads
        // success.
        assertEquals("12", posted.getData());

        answer("{\"data\":{\"leagues\":[{\"id\":13,\"name\":\"Premier League\",\"logo_path\":\"l13.png\"}]}}");
        LeagueResponse leagues = retrofit.create(UrlApi.class).fetchPage(server.url("/api/24/getLeagueByYear").toString()).blockingFirst();
        assertEquals("Premier League", leagues.getData().getLeagues().get(0).getName());
        assertEquals("l13.png", leagues.getData().getLeagues().get(0).getLogoPath());
    }

    @Test
    public void teamsParseFromBothShapes() {
        Gson gson = new Gson();
        // Pins the key mapping: teamname to getName, foundationyear to getHeight and overallrating
        // to getPassing.
        List<Team2> table = gson.fromJson("[{\"teamid\":\"1\",\"teamname\":\"Arsenal\",\"overallrating\":82,\"clubworth\":1.5E9,\"foundationyear\":1886}]",
                new TypeToken<List<Team2>>() {}.getType());
        assertEquals("Arsenal", table.get(0).getName());
        assertEquals(1886, table.get(0).getHeight());
        assertEquals(82, table.get(0).getPassing());
        // A key absent from the JSON leaves getRank null, so it returns a boxed type.
        assertNull(table.get(0).getRank());
        // In the by-league shape each team is wrapped in a team object inside data.teams.
        TeamsResponse byLeague = gson.fromJson("{\"data\":{\"teams\":[{\"team\":{\"teamid\":\"2\",\"teamname\":\"Chelsea\"}}]}}", TeamsResponse.class);
        assertEquals("Chelsea", byLeague.getData().getTeams().get(0).getTeam().getName());
    }
}
