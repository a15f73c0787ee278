/*
 * Runs the app's HTTP API against WebApiServer.shared() with an OkHttp client limited to TLS 1.2.
 * It covers settings and versions, player lists with filters and search, player pages, votes and
 * comments, login, squads and account deletion, the calculator, and leagues and teams. Every
 * request goes through call, which chooses GET or a form POST and parses the JSON reply. The last
 * status code is kept in a static field for the tests that expect failures. The server and client
 * are built once for the class and shared by all tests.
 */
package webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import org.junit.BeforeClass;
import org.junit.Test;

/** The web API stand-in over HTTPS with TLS 1.2 only, as the app's client speaks it, trusting the server's local CA. */
public class WebApiServerTest {
    private static WebApiServer server;
    private static OkHttpClient client;
    /**
     * Overwritten by every call, so it must be read before the next request is made.
     */
    private static int status;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class; server.url() is the base that relative paths and the
        // expected mainHost both use.
        server = WebApiServer.shared();
        // MODERN_TLS cut down to TLS 1.2; as the client's only spec, any handshake that cannot use
        // 1.2 fails.
        ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
        client = new OkHttpClient.Builder().connectionSpecs(Collections.singletonList(tls12)).build();
    }

    /** GET a path of the server (or a full URL); with a token or form fields (name, value pairs), POST. */
    private static JsonElement call(String url, String token, String... form) throws Exception {
        // A path is joined to server.url(), while a string starting with https: is used whole,
        // which is how the calls to other hosts are sent.
        Request.Builder request = new Request.Builder().url(url.startsWith("https:") ? url : server.url() + url);
        if (token != null) request.header("Authorization", token);
        // A token alone makes the request a POST with an empty form, so authorized calls such as
        // validateToken never go out as GET.
        if (form.length > 0 || token != null) {
            FormBody.Builder body = new FormBody.Builder();
            // form holds name and value pairs, so it must have an even length; an odd one ends in
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            // status is saved before the body is parsed, so failing replies still record their
            // code.
            status = response.code();
            return JsonParser.parseString(response.body().string());
        }
    }

    private static String login(String name, String password) throws Exception {
        JsonObject answer = call("/api/auth/login", null, "name", name, "password", password).getAsJsonObject();
        // A failed login gives success false and null without reading data; the token in data is
        // what call later sends as the Authorization header.
        return answer.get("success").getAsBoolean() ? answer.getAsJsonObject("data").get("j_token").getAsString() : null;
    }

    private static int total(String query) throws Exception {
        // Returns data.totalResults for page 1 of getPlayerFilters; the query is appended as is,
        // so it must start with an ampersand.
        return call("/api/25/getPlayerFilters?page=1" + query, null).getAsJsonObject().getAsJsonObject("data").get("totalResults").getAsInt();
    }

    @Test
    public void settingsVersionsFixedHostFileAndImages() throws Exception {
        // Settings for os=and must point mainHost back at this server, so the app's later calls
        // stay on it.
        JsonObject config = call("/api/appSettings?os=and", null).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("and");
        assertEquals(server.url(), config.get("mainHost").getAsString());
        // The versions list is matched as raw JSON text with quotes, so that entry must be a
        // string, not a number.
        assertTrue(config.getAsJsonObject("generalSettings").getAsJsonArray("versions").toString().contains("\"3.10\""));
        assertEquals(2, call("/api/allVersions", null).getAsJsonObject().getAsJsonArray("playerYears").size());
        JsonArray versions = call("/api/24/allVersions", null).getAsJsonObject().getAsJsonArray("playerVersions");
        assertEquals(3, versions.size());
        assertEquals("20240216", versions.get(0).getAsJsonObject().get("version_date").getAsString());

        // A full https URL on another host is passed through unchanged; its reply holds six
        // leagues, the first with three clubs.
        JsonArray leagues = call("https://www.leaguedata.example/api/getLeaguesAndClubsFull", null).getAsJsonObject().getAsJsonArray("data");
        assertEquals(6, leagues.size());
        assertEquals(3, leagues.get(0).getAsJsonObject().getAsJsonArray("clubs").size());

        // Image paths carry a query string. The reply must be typed image/png and decode through
        // ImageIO, which returns null for bytes it cannot read.
        Request image = new Request.Builder().url(server.url() + "/content/media/imgs/fifa25/players/p101.png?v=3").build();
        try (Response response = client.newCall(image).execute()) {
            assertEquals("image/png", response.header("Content-Type"));
            assertNotNull(ImageIO.read(response.body().byteStream()));
        }
    }

    @Test
    public void playerListsPresetsFiltersSearchAndPlayerPage() throws Exception {
        int all = total("&pageType=players");
        assertEquals(42, all);
        assertEquals(12, call("/api/25/getPlayerFilters?page=2&pageType=players", null).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("players").size());
        JsonArray kids = call("/api/25/getPlayerFilters?page=1&pageType=wonderkids&order=asc", null).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("players");
        assertTrue(kids.size() > 0 && kids.size() < all);
        // Every wonderkid must be at most 21 with potential of at least 85. order=asc puts the
        // lowest overall rating first, checked only on the first and last rows.
        for (JsonElement p : kids) assertTrue(p.getAsJsonObject().get("age").getAsInt() <= 21 && p.getAsJsonObject().get("potential").getAsInt() >= 85);
        assertTrue(kids.get(0).getAsJsonObject().get("overallrating").getAsInt() <= kids.get(kids.size() - 1).getAsJsonObject().get("overallrating").getAsInt());
        // The position filter and the rating range with nations each narrow the list without
        // emptying it; the range is written low-high and nations comma-separated.
        int keepers = total("&position=GK"), rated = total("&player_rating=85-99&nations=14,18");
        assertTrue(keepers > 0 && keepers < all && rated > 0 && rated < all);
        assertEquals(1, total("&pageType=added&vid=5"));

        // The unaccented term finds a name written with an accent, so search matches across
        // accents; the reply is a bare JSON array, not a data object.
        JsonArray found = call("/api/search?year=25&term=alvaro", null).getAsJsonArray();
        assertEquals(1, found.size());
        assertEquals("Álvaro Ruiz", found.get(0).getAsJsonObject().get("name").getAsString());

        // The player page bundles the player, similar players and a change log keyed by date
        // strings.
        JsonObject page = call("/api/25/getPlayerScreenInfo?id=202&type=player", null).getAsJsonObject();
        assertEquals("Iker Salas", page.getAsJsonObject("player").get("fullname").getAsString());
        assertEquals(81, page.getAsJsonObject("player").get("overallrating").getAsInt());
        assertTrue(page.getAsJsonArray("similarPlayers").size() > 0);
        assertTrue(page.getAsJsonObject("changeLogArr").has("20241206"));
        // Adding vid to the same request returns another version of the card, rated 79 instead of
        // 81.
        assertEquals(79, call("/api/25/getPlayerScreenInfo?id=202&type=player&vid=4", null).getAsJsonObject().getAsJsonObject("player").get("overallrating").getAsInt());
    }

    @Test
    public void votesAndComments() throws Exception {
        String token = login("demo", "demo1234");
        // A first vote answers true. A second vote by the same user on the same player, even in
        // the other direction, answers alreadyVoted and leaves totalUp at 1.
        assertEquals("true", call("/api/vote", token, "votingType", "up", "id", "103", "type", "player").getAsJsonObject().get("data").getAsString());
        assertEquals("alreadyVoted", call("/api/vote", token, "votingType", "down", "id", "103", "type", "player").getAsJsonObject().get("data").getAsString());
        assertEquals(1, call("/api/getVotes?id=103&type=player", null).getAsJsonObject().getAsJsonObject("data").get("totalUp").getAsInt());

        JsonObject posted = call("/api/25/submitComment", token, "content", "Solid in the air", "comment_type", "1", "player_id", "103").getAsJsonObject();
        // A successful comment reports error as success and carries the new comment id in data.
        assertEquals("success", posted.get("error").getAsString());
        String id = posted.get("data").getAsString();
        JsonObject threads = call("/25/comments/1/103?pagination=1&order_by=new", null).getAsJsonObject();
        // Threads come back as an object with one entry per thread; with order_by=new, the first
        // entry's thread must be the comment just posted.
        assertEquals(id, threads.entrySet().iterator().next().getValue().getAsJsonObject().getAsJsonObject("thread").get("ID").getAsString());
        // Passing comment_id makes the post a reply; comment_branch=sub with that id then lists
        // exactly that one reply.
        call("/api/25/submitComment", token, "content", "Agreed", "comment_type", "1", "comment_id", id, "player_id", "103");
        assertEquals(1, call("/25/comments/1/103?pagination=1&comment_id=" + id + "&comment_branch=sub", null).getAsJsonArray().size());
        // Comment votes follow the same rule as player votes: true once, then alreadyVoted.
        assertEquals("true", call("/api/25/commentVote", token, "votingType", "up", "comment_id", id, "page_type", "1").getAsJsonObject().get("data").getAsString());
        assertEquals("alreadyVoted", call("/api/25/commentVote", token, "votingType", "up", "comment_id", id, "page_type", "1").getAsJsonObject().get("data").getAsString());

        // A token the server does not know is refused with 401; the reply body is not checked.
        call("/api/25/submitComment", "wrong-token", "content", "x", "comment_type", "1", "player_id", "103");
        assertEquals(401, status);
    }

    @Test
    public void loginSessionsSquadsAndAccountDeletion() throws Exception {
        // A wrong password gives null from login and leaves status at 401.
        assertNull(login("scout", "wrong"));
        assertEquals(401, status);
        // An unverified account is refused with a message, which is checked only as text anywhere
        // in the reply.
        assertTrue(call("/api/auth/login", null, "name", "newbie", "password", "newbie000").toString().contains("You Are Not Verified"));
        String token = login("scout", "scout5678");
        assertTrue(call("/api/auth/validateToken", token).getAsJsonObject().get("status").getAsBoolean());
        // Counting the saved squads first lets the checks below hold whatever squads already
        // exist.
        int mine = call("/api/25/getMySquads", token).getAsJsonObject().getAsJsonArray("data").size();

        // squad_data maps slot keys to a player id and card position, filling three slots.
        String data = "{\"ph1\":{\"playerid\":\"201\",\"cardPosition\":1},\"ph2\":{\"playerid\":\"202\",\"cardPosition\":2},\"ph12\":{\"playerid\":\"208\",\"cardPosition\":12}}";
        String squadId = call("/api/25/saveSquad", token, "formation", "4321", "squad_data", data, "squad_name", "Trio").getAsJsonObject().get("squad_id").getAsString();
        assertEquals(mine + 1, call("/api/25/getMySquads", token).getAsJsonObject().getAsJsonArray("data").size());
        JsonArray listed = call("/api/getSquads?page=1&formation=4321", null).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("squads");
        // Listing by formation finds only this squad; its rating comes back as a string.
        assertEquals(1, listed.size());
        assertEquals("83", listed.get(0).getAsJsonObject().get("rating").getAsString());
        assertEquals(3, call("/api/getSquadInfo?id=" + squadId, null).getAsJsonObject().getAsJsonObject("squad").getAsJsonArray("players").size());
        // Deleting returns the squad count to its starting value.
        assertTrue(call("/api/25/deleteSquad", token, "squad_id", squadId).getAsJsonObject().get("success").getAsBoolean());
        assertEquals(mine, call("/api/25/getMySquads", token).getAsJsonObject().getAsJsonArray("data").size());

        // Account deletion is sent as a full URL and ends the session: the same token then fails
        // validation and gets 401 on an authorized call.
        assertTrue(call("https://www.cardhub-api.example/cardhub/api/deleteUseRequest", token).getAsJsonObject().get("success").getAsBoolean());
        assertFalse(call("/api/auth/validateToken", token).getAsJsonObject().get("status").getAsBoolean());
        call("/api/25/getMySquads", token);
        assertEquals(401, status);
    }

    @Test
    public void calculatorLeaguesAndTeams() throws Exception {
        // Shared calculator query with position, currency, age and rating; type chooses value,
        // potential or wage.
        String calc = "/api/getCalc?fifa=25&position=ST&currency=eur&age=24&rating=80";
        String value = call(calc + "&type=value&potential=86", null).getAsJsonObject().get("data").getAsString();
        // The value computed for potential 86 is stripped to digits and fed back, and the
        // potentials listed for it must include 86, so the two calculations invert each other.
        JsonObject pots = call(calc + "&type=potential&value=" + value.replaceAll("[^0-9]", ""), null).getAsJsonObject().getAsJsonObject("data");
        assertTrue(pots.getAsJsonArray("pots").toString().contains("86"));
        JsonObject wrong = call(calc + "&type=potential&value=1000", null).getAsJsonObject().getAsJsonObject("data");
        // A value of 1000 matches no potential, so pots is empty and closest_pot is reported above
        // 1000.
        assertTrue(wrong.getAsJsonArray("pots").size() == 0 && wrong.get("closest_pot").getAsInt() > 1000);
        long rich = Long.parseLong(call(calc + "&type=wage&teamid=1001", null).getAsJsonObject().get("data").getAsString().replaceAll("[^0-9]", ""));
        long poor = Long.parseLong(call(calc + "&type=wage&teamid=1003", null).getAsJsonObject().get("data").getAsString().replaceAll("[^0-9]", ""));
        // Wages are compared as digit strings turned into numbers; team 1001 must pay more than
        // team 1003 for the same profile.
        assertTrue(rich > poor);

        assertEquals(5, call("/api/25/getLeagueByYear", null).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("leagues").size());
        assertEquals(11, call("/api/25/getTeams", null).getAsJsonArray().size());
        assertEquals(2, call("/api/25/getTeamsByLeague?id=53", null).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("teams").size());
        JsonObject team = call("/api/25/getTeam?teamId=1001", null).getAsJsonObject();
        assertEquals("Northbridge United", team.getAsJsonObject("details").get("teamname").getAsString());
        // Every player in the team reply must carry the requested teamid, and kickTakers must name
        // a penalty taker.
        for (JsonElement p : team.getAsJsonArray("players")) assertEquals(1001, p.getAsJsonObject().get("teamid").getAsInt());
        assertTrue(team.getAsJsonObject("kickTakers").has("penaltyTaker"));
    }
}
