package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own web API, which can't be had: the request handling of the small
 * replacement server (WebApiServer carries it over HTTPS). It answers the calls of
 * src/main/java/app/network/* at the paths app/fifa/AppInit builds, in the JSON names of the app's
 * models, from the data files in stubs/test/resources/webapi (players; world: nations, leagues,
 * clubs, versions, changes, roles, fixtures; settings, users, seed comments and squads). Comments,
 * votes, squads and sessions live in memory. The rules it computes by:
 * <ul>
 * <li>A player row holds its fixed fields, its six card attributes ("attrs", for its first year)
 * and per game year its club, ratings and contract; the changes of a version (vid) apply to it from
 * that version on. The detailed attributes follow their card attribute: attribute n of group g is
 * attrs[g] + (playerid*7 + n*13) % 9 - 4, shifted by the overall's change since the first year.
 * <li>value (EUR) = 337000 * 1.2^(overall-55) * age factor (to 21: 1.3, to 25: 1.15, to 29: 1,
 * to 32: 0.7, older 0.4) * (1 + 0.04 * (potential-overall)) * (0.6 for a goalkeeper), rounded to
 * thousands; wage (EUR/week) = 1500 * 1.13^(overall-50) * (0.5 + club domestic prestige/10),
 * rounded to hundreds; release clause = 2 * value. getCalc uses the same formulas, converted with
 * the year's rates of appSettings (usd, eur, pound).
 * <li>Presets: wonderkids age &lt;= 21 and potential &gt;= 85; hidden-gems overall &lt;= 72 and
 * growth &gt;= 10; bargains overall &gt;= 78 and value &lt;= 20M; free-agents contract ending in the
 * game year; loans on loan; updates changed in the version; added / removed in the version.
 * <li>Comments: top = most likes (up - down), new = newest, cont = most votes on the losing side.
 * <li>Roles: ids 1-44 as the app's role list numbers them, a player's "roles" giving each its level
 * ("+" or "++"); the "++" of role n goes by id 100 + n.
 * <li>Joined: 1 July before the first game year at the present club (dd-MM-yyyy; yyyyMMdd as a number).
 * </ul>
 * Protected calls take the login token as the raw Authorization header; without a valid one they
 * answer HTTP 401 (validateToken answers status false).
 * <p>Test logins (users.json; the name or the e-mail, and the password):
 * <ul>
 * <li>demo / demo1234 (demo@example.com, level 3): the user the job tests log in with; owns squads 1, 3 and 5.
 * <li>scout / scout5678 (scout@example.com, level 5): a second user, author of the other seed
 * comments and of squads 2 and 4 (another user's votes and squads).
 * <li>newbie / newbie000 (newbie@example.com, level 1): not verified, so its login is refused
 * ("You Are Not Verified", HTTP 403).
 * </ul>
 */
final class WebApi {
    static final int PLAYER_PAGE = 30, COMMENT_PAGE = 20, SQUAD_PAGE = 20;
    static final String[] POSITIONS = {"GK", "SW", "RWB", "RB", "RCB", "CB", "LCB", "LB", "LWB", "RDM", "CDM", "LDM",
            "RM", "RCM", "CM", "LCM", "LM", "RAM", "CAM", "LAM", "RF", "CF", "LF", "RW", "RS", "ST", "LS", "LW"};
    static final String[][] GROUPS = {{"acceleration", "sprintspeed"},
            {"positioning", "finishing", "shotpower", "longshots", "volleys", "penalties"},
            {"vision", "crossing", "freekickaccuracy", "shortpassing", "longpassing", "curve"},
            {"agility", "balance", "reactions", "ballcontrol", "dribbling", "composure"},
            {"interceptions", "headingaccuracy", "marking", "standingtackle", "slidingtackle"},
            {"jumping", "stamina", "strength", "aggression"}};
    static final String[] GK = {"gkdiving", "gkhandling", "gkkicking", "gkreflexes", "gkpositioning"};
    static final String[] FIXED = {"playerid", "firstname", "lastname", "nationid", "birthdate", "height", "weight",
            "preferredfoot", "gender", "skillmoves", "weakfootabilitytypecode", "attackingworkrate", "defensiveworkrate",
            "internationalrep", "hashighqualityhead", "bodytypecode", "playstyles", "playstylesPlus", "traits"};

    private final JsonObject settings = load("settings.json").getAsJsonObject();
    private final JsonObject world = load("world.json").getAsJsonObject();
    private final JsonArray users = load("users.json").getAsJsonArray();
    private final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> teams = new LinkedHashMap<>(), leagues = new LinkedHashMap<>(), nations = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, JsonObject> squads = new LinkedHashMap<>();
    private final Map<String, Integer> votes = new HashMap<>();
    /**
     * The logged-in tokens and their user ids, kept JVM-wide in the system properties: tests in
     * other class loaders start their own instance, and only the first one serves the fixed hosts
     * on port 443 (account deletion), which must know every instance's tokens.
     */
    @SuppressWarnings("unchecked")
    private final Map<String, String> sessions = (Map<String, String>) System.getProperties()
            .computeIfAbsent("webapi.sessions", k -> new ConcurrentHashMap<String, String>());
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100;

    WebApi() {
        for (JsonElement e : load("players.json").getAsJsonArray()) rows.put(i(e, "playerid"), e.getAsJsonObject());
        for (JsonElement e : world.getAsJsonArray("teams")) teams.put(i(e, "teamid"), e.getAsJsonObject());
        for (JsonElement e : world.getAsJsonArray("leagues")) leagues.put(i(e, "leagueid"), e.getAsJsonObject());
        for (JsonElement e : world.getAsJsonArray("nations")) nations.put(i(e, "country_id"), e.getAsJsonObject());
        for (JsonElement e : load("comments.json").getAsJsonArray()) comments.add(e.getAsJsonObject());
        for (JsonElement e : load("squads.json").getAsJsonArray()) squads.put(s(e, "id"), e.getAsJsonObject());
        for (JsonObject c : comments) nextId = Math.max(nextId, Integer.parseInt(s(c, "ID")) + 1);
        for (String id : squads.keySet()) nextId = Math.max(nextId, Integer.parseInt(id) + 1);
    }

    /** One request: the query and form fields in one map, the Authorization header and the host. */
    static final class Request {
        final String path, host, token;
        final Map<String, String> q = new HashMap<>();
        int status = 200;

        Request(String path, String rawQuery, String body, String host, String token) {
            this.path = path;
            this.host = host;
            this.token = token;
            for (String src : new String[]{rawQuery, body}) {
                if (src == null) continue;
                for (String kv : src.split("&")) {
                    int eq = kv.indexOf('=');
                    if (kv.isEmpty()) continue;
                    q.put(decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1)));
                }
            }
        }

        String get(String key) {
            String v = q.get(key);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }
    }

    /** Routes a request; the answer is JSON, or PNG bytes for an image path. */
    synchronized Object answer(Request r) {
        String path = r.path;
        if (path.endsWith(".png")) return png(path);
        if (path.endsWith("/deleteUseRequest")) return deleteAccount(r);
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        int c = Arrays.asList(seg).indexOf("comments");
        if (c >= 0 && seg.length == c + 3) return commentsPage(r, year(c > 0 ? seg[c - 1] : null), seg[c + 2]);
        if (seg.length < 2 || !seg[0].equals("api")) return notFound(r);
        String y = seg.length > 2 && !seg[1].equals("auth") ? year(seg[1]) : year(r.get("year"));
        switch (seg[seg.length - 1]) {
            case "appSettings": return appSettings(r);
            case "allVersions": return allVersions(seg.length > 2 ? y : null);
            case "getLeaguesAndClubsFull": return leaguesAndClubs();
            case "search": return search(r, y);
            case "popularPlayers": return popular();
            case "getPlayerFilters": return playerList(r, y);
            case "getPlayerScreenInfo": return playerPage(r, y);
            case "getVotes": return voteTotals(r.get("type") + "|" + r.get("id"));
            case "vote": return vote(r, "player", r.get("type") + "|" + r.get("id"));
            case "submitComment": return submitComment(r);
            case "commentVote": return vote(r, "comment", r.get("comment_id"));
            case "login": return login(r);
            case "validateToken": return obj("status", user(r) != null);
            case "getMySquads": return mySquads(r);
            case "deleteSquad": return deleteSquad(r);
            case "saveSquad": return saveSquad(r, y);
            case "getSquadInfo": return squadInfo(r);
            case "getSquads": return communitySquads(r);
            case "getCalc": return calc(r);
            case "getLeagueByYear": return leaguesByYear(y);
            case "getTeams": return teamList(r, y, null);
            case "getTeamsByLeague": return teamsByLeague(r, y);
            case "getTeam": return team(r, y);
            default: return notFound(r);
        }
    }

    // ---- settings, years, versions, leagues and clubs ----

    private JsonElement appSettings(Request r) {
        JsonObject config = settings.getAsJsonObject("and").deepCopy();
        config.addProperty("mainHost", "https://" + r.host);
        return obj("msg", s(settings, "msg"), "data", obj("and", config));
    }

    private JsonElement allVersions(String y) {
        JsonArray years = new JsonArray(), versions = new JsonArray();
        for (String year : versions().keySet()) {
            years.add(obj("fifa_year", Integer.parseInt(year)));
            if (y == null || y.equals(year)) versions.addAll(versionsOf(year));
        }
        return obj("playerYears", years, "playerVersions", versions);
    }

    private JsonElement leaguesAndClubs() {
        JsonArray data = new JsonArray();
        for (JsonObject l : leagues.values()) {
            JsonArray clubs = new JsonArray();
            for (JsonObject t : teams.values())
                if (i(t, "leagueid") == i(l, "leagueid")) clubs.add(obj("teamid", s(t, "teamid"), "teamname", s(t, "teamname")));
            data.add(obj("leagueid", s(l, "leagueid"), "leaguename", s(l, "leaguename"), "clubs", clubs));
        }
        return obj("data", data);
    }

    // ---- players ----

    private JsonElement search(Request r, String y) {
        String term = fold(r.get("term"));
        JsonArray cards = new JsonArray();
        if (term == null) return cards;
        players(y, vid(y, null), false).stream().filter(p -> fold(s(p, "fullname")).contains(term))
                .sorted(by("overallrating", false)).limit(20).forEach(p -> cards.add(card(r, y, p)));
        return cards;
    }

    private JsonElement popular() {
        String y = year(null);
        JsonArray list = new JsonArray();
        players(y, vid(y, null), false).stream().sorted(by("likessum", false)).limit(10).forEach(list::add);
        return obj("data", list, "msg", "ok");
    }

    private JsonElement playerList(Request r, String y) {
        int vid = vid(y, r.get("vid"));
        String type = r.get("pageType") == null ? "players" : r.get("pageType");
        List<JsonObject> list = players(y, vid, type.equals("removed"));
        list.removeIf(p -> !preset(type, p, y, vid) || !matches(p, r.q));
        String sort = r.get("sort") == null ? "overallrating" : r.get("sort");
        sort = sort.equals("likes") ? "likessum" : sort.equals("igs") ? "totaligs" : sort;
        boolean numeric = !list.isEmpty() && list.get(0).has(sort) && list.get(0).get(sort).getAsString().matches("-?\\d+(\\.\\d+)?");
        list.sort(by(numeric ? sort : "overallrating", "asc".equals(r.get("order"))));
        int page = Math.max(1, num(r.get("page"), 1));
        JsonArray rows = new JsonArray();
        list.stream().skip((long) (page - 1) * PLAYER_PAGE).limit(PLAYER_PAGE).forEach(rows::add);
        return obj("data", obj("players", rows, "totalResults", list.size(), "pageNum", page, "year", y), "msg", "ok");
    }

    private boolean preset(String type, JsonObject p, String y, int vid) {
        int ovr = i(p, "overallrating"), pot = i(p, "potential");
        JsonObject yr = rows.get(i(p, "playerid")).getAsJsonObject("years").getAsJsonObject(y);
        switch (type) {
            case "wonderkids": return i(p, "age") <= 21 && pot >= 85;
            case "hidden-gems": return ovr <= 72 && pot - ovr >= 10;
            case "bargains": return ovr >= 78 && p.get("value").getAsLong() <= 20_000_000L;
            case "free-agents": return i(p, "contractvaliduntil") <= 2000 + Integer.parseInt(y);
            case "loans": return p.has("loandateend");
            case "updates": return !changes(i(p, "playerid"), vid, vid).isEmpty();
            case "added": return vid == num(s(yr, "added_vid"), -1);
            case "removed": return vid == num(s(yr, "removed_vid"), -1);
            default: return true;
        }
    }

    /** The filters of the players search: ranges "min-max", id lists, equal values and "stat=min,max". */
    private boolean matches(JsonObject p, Map<String, String> q) {
        for (Map.Entry<String, String> f : q.entrySet()) {
            String v = f.getValue(), key = f.getKey();
            if (v.isEmpty() || v.equals("null")) continue;
            switch (key) {
                case "player_rating": if (!inRange(p, "overallrating", v, "-")) return false; break;
                case "player_age": if (!inRange(p, "age", v, "-")) return false; break;
                case "player_potential": if (!inRange(p, "potential", v, "-")) return false; break;
                case "player_growth": if (!inRange(p, "growth", v, "-")) return false; break;
                case "player_height": if (!inRange(p, "height", v, "-")) return false; break;
                case "player_weight": if (!inRange(p, "weight", v, "-")) return false; break;
                case "value": case "wage": if (!inRange(p, key, v, "-")) return false; break;
                case "position": if (positions(p).stream().noneMatch(list(v)::contains)) return false; break;
                case "nations": case "eNations": if (list(v).contains(s(p, "nationid")) == key.startsWith("e")) return false; break;
                case "leagues": case "eLeagues": if (list(v).contains(s(p, "leagueid")) == key.startsWith("e")) return false; break;
                case "teams": case "eClubs": if (list(v).contains(s(p, "teamid")) == key.startsWith("e")) return false; break;
                case "skills": if (i(p, "skillmoves") != num(v, 0)) return false; break;
                case "min_skills": if (i(p, "skillmoves") < num(v, 0)) return false; break;
                case "wf": if (i(p, "weakfootabilitytypecode") != num(v, 0)) return false; break;
                case "min_wf": if (i(p, "weakfootabilitytypecode") < num(v, 0)) return false; break;
                case "intlrep": if (i(p, "internationalrep") != num(v, 0)) return false; break;
                case "awr": case "dwr":
                    int rate = v.toLowerCase().startsWith("h") ? 2 : v.toLowerCase().startsWith("l") ? 1 : 0;
                    if (i(p, key.equals("awr") ? "attackingworkrate" : "defensiveworkrate") != rate) return false;
                    break;
                case "foot": if (i(p, "preferredfoot") != (v.equalsIgnoreCase("left") ? 2 : 1)) return false; break;
                case "gender": if (!v.equalsIgnoreCase(s(p, "gender"))) return false; break;
                case "contract": if (i(p, "contractvaliduntil") != num(v, 0)) return false; break;
                case "body_type": if (i(p, "bodytypecode") != num(v, 0)) return false; break;
                case "real_face": if (i(p, "hashighqualityhead") != (v.matches("(?i)yes|true|1") ? 1 : 0)) return false; break;
                case "playstyles": if (!list(s(p, "playstyles").toLowerCase()).containsAll(list(v.toLowerCase()))) return false; break;
                case "playstylesplus": if (!list(s(p, "playstylesPlus").toLowerCase()).containsAll(list(v.toLowerCase()))) return false; break;
                case "trait_name": if (!list(s(p, "traits").toLowerCase()).containsAll(list(v.toLowerCase()))) return false; break;
                case "roles_web":
                    String level = s(rows.get(i(p, "playerid")).getAsJsonObject("roles"), String.valueOf(num(v, 0) % 100));
                    if (!(num(v, 0) > 100 ? "++" : "+").equals(level)) return false;
                    break;
                default:
                    if (v.matches("-?\\d+,-?\\d+") && p.has(key) && p.get(key).isJsonPrimitive()
                            && p.get(key).getAsJsonPrimitive().isNumber() && !inRange(p, key, v, ",")) return false;
            }
        }
        return true;
    }

    private JsonElement playerPage(Request r, String y) {
        JsonObject row = r.get("id") == null ? null : rows.get(num(r.get("id"), -1));
        int vid = vid(y, r.get("vid"));
        JsonObject p = row == null ? null : player(row, y, vid, true);
        if (p == null) return error(r, 404, "Player not found");
        int pid = i(p, "playerid");
        JsonObject full = p.deepCopy();
        full.add("rolesPerPosition", roles(row, p));
        JsonArray years = new JsonArray(), similar = new JsonArray();
        for (String year : versions().keySet())
            if (row.getAsJsonObject("years").has(year)) years.add(obj("fifa_year", Integer.parseInt(year)));
        players(y, vid, false).stream().filter(o -> i(o, "playerid") != pid && i(o, "preferredposition1") == i(p, "preferredposition1") && s(o, "gender").equals(s(p, "gender")))
                .sorted(Comparator.comparingInt((JsonObject o) -> Math.abs(i(o, "overallrating") - i(p, "overallrating"))).thenComparing(by("overallrating", false)))
                .limit(5).forEach(similar::add);
        JsonObject page = obj("player", full, "kitData", kit(teams.get(i(p, "teamid")), vid), "pageType", r.get("type"),
                "playerYears", years, "playerVersions", versionsOf(y), "similarPlayers", similar, "changeLogArr", changeLog(row, y, vid));
        irl(page, row, p, y);
        return page;
    }

    private JsonArray roles(JsonObject row, JsonObject p) {
        JsonArray out = new JsonArray();
        JsonObject levels = row.getAsJsonObject("roles");
        for (String pos : positions(p)) {
            JsonArray list = new JsonArray();
            for (JsonElement role : world.getAsJsonArray("roles"))
                if (s(role, "positions").equals(pos) && levels.has(s(role, "id")))
                    list.add(obj("id", String.valueOf(i(role, "id") + ("++".equals(s(levels, s(role, "id"))) ? 100 : 0)), "name", s(role, "name"),
                            "level", s(levels, s(role, "id")), "positions", pos));
            out.add(obj("position", pos, "roles", list));
        }
        return out;
    }

    /** kitData: the club's three colours, with white or black numbers and names, whichever reads on them. */
    private static JsonObject kit(JsonObject t, int vid) {
        JsonObject k = obj("teamkitid", i(t, "teamid") * 10, "teamkittypetechid", 0, "teamtechid", i(t, "teamid"), "version_id", vid);
        String[] names = {"prim", "sec", "tert"}, numbers = {"prim", "sec", "ter"};
        for (int n = 0; n < 3; n++) {
            int r = i(t, "teamcolor" + (n + 1) + "r"), g = i(t, "teamcolor" + (n + 1) + "g"), b = i(t, "teamcolor" + (n + 1) + "b");
            int contrast = r * 299 + g * 587 + b * 114 < 140_000 ? 255 : 0;
            for (String c : new String[]{"r", "g", "b"}) {
                k.addProperty("teamcolor" + names[n] + c, c.equals("r") ? r : c.equals("g") ? g : b);
                k.addProperty("jerseynumbercolor" + numbers[n] + c, contrast);
                if (n == 0) k.addProperty("jerseynamecolor" + c, contrast);
            }
        }
        return k;
    }

    /** changeLogArr: per version that changed the player (newest first), its stat and club changes. */
    private JsonObject changeLog(JsonObject row, String y, int vid) {
        JsonObject log = new JsonObject();
        List<JsonElement> vs = new ArrayList<>();
        versions().getAsJsonArray(y).forEach(vs::add);
        for (int n = vs.size() - 1; n > 0; n--) {
            int v = i(vs.get(n), "vid");
            if (v > vid || changes(i(row, "playerid"), v, v).isEmpty()) continue;
            JsonObject before = player(row, y, i(vs.get(n - 1), "vid"), true), after = player(row, y, v, true);
            if (before == null) continue;
            JsonArray stats = new JsonArray(), info = new JsonArray();
            for (String key : after.keySet()) {
                JsonElement a = after.get(key), b = before.get(key);
                if (b == null || a.equals(b) || key.equals("likessum") || key.equals("growth")) continue;
                if (a.getAsJsonPrimitive().isNumber() && !key.startsWith("team") && !key.equals("leagueid") && !key.equals("value")
                        && !key.equals("wage") && !key.equals("release_clause")) {
                    int d = a.getAsInt() - b.getAsInt();
                    stats.add(obj("name", key, "version_date", num(s(vs.get(n), "version_date"), 0), "type", d >= 0 ? "up" : "down",
                            "change", d, "version", v, "old", b.getAsInt(), "new", a.getAsInt()));
                } else if (key.equals("teamname")) info.add(obj("field", "team", "old", b.getAsString(), "new", a.getAsString()));
            }
            log.add(s(vs.get(n), "version_date"), obj("stats", stats, "info", info, "main", obj("fifa_year", Integer.parseInt(y))));
        }
        return log;
    }

    /** irlStats (from the player's "irl" row), the league tables (total, home, away) from the year's results, the club's upcoming matches. */
    private void irl(JsonObject page, JsonObject row, JsonObject p, String y) {
        int team = i(p, "teamid"), league = i(p, "leagueid");
        Map<String, Map<Integer, int[]>> tables = new LinkedHashMap<>();
        for (String type : new String[]{"total", "home", "away"}) tables.put(type, new LinkedHashMap<>());
        JsonArray upcoming = new JsonArray(), standings = new JsonArray();
        for (JsonElement f : world.getAsJsonObject("fixtures").getAsJsonArray(y)) {
            if (i(f, "leagueid") != league) continue;
            for (JsonElement m : f.getAsJsonObject().getAsJsonArray("results")) {
                JsonArray a = m.getAsJsonArray();
                int home = a.get(0).getAsInt(), away = a.get(1).getAsInt(), hg = a.get(2).getAsInt(), ag = a.get(3).getAsInt();
                score(tables.get("total").computeIfAbsent(home, k -> new int[7]), hg, ag);
                score(tables.get("total").computeIfAbsent(away, k -> new int[7]), ag, hg);
                score(tables.get("home").computeIfAbsent(home, k -> new int[7]), hg, ag);
                score(tables.get("away").computeIfAbsent(away, k -> new int[7]), ag, hg);
            }
            for (JsonElement m : f.getAsJsonObject().getAsJsonArray("upcoming")) {
                JsonArray a = m.getAsJsonArray();
                JsonObject home = teams.get(a.get(0).getAsInt()), away = teams.get(a.get(1).getAsInt());
                if (i(home, "teamid") == team || i(away, "teamid") == team)
                    upcoming.add(obj("date", a.get(2).getAsString(), "home_name", s(home, "teamname"), "home_logo", i(home, "teamid"),
                            "away_name", s(away, "teamname"), "away_logo", i(away, "teamid"), "league_name", s(p, "leaguename")));
            }
        }
        tables.forEach((type, table) -> table.entrySet().stream().sorted(Comparator.comparingInt((Map.Entry<Integer, int[]> e) -> -e.getValue()[6])
                .thenComparingInt(e -> e.getValue()[5] - e.getValue()[4])).forEach(e -> {
            int[] t = e.getValue();
            standings.add(obj("name", s(teams.get(e.getKey()), "teamname"), "team_id", e.getKey(), "type", type, "matches_played", t[0],
                    "wins", t[1], "draws", t[2], "losses", t[3], "goals_for", t[4], "goals_against", t[5], "goal_difference", t[4] - t[5],
                    "points", t[6], "position_change", 0));
        }));
        JsonObject irl = row.getAsJsonObject("irl");
        JsonObject stats = new JsonObject();
        if (irl != null) {
            stats.add("domestic_season", season(irl.getAsJsonArray("domestic_season"), league, s(p, "leaguename")));
            stats.add("eu_season", season(irl.getAsJsonArray("eu_season"), 1, "Continental Cup"));
        }
        stats.add("upcoming", upcoming);
        page.add("irlStats", stats);
        JsonArray tours = new JsonArray();
        if (irl != null) {
            tours.add(obj("tour_id", league, "tour_name", s(p, "leaguename")));
            tours.add(obj("tour_id", 1, "tour_name", "Continental Cup"));
        }
        page.add("tourData", tours);
        page.add("standings", standings);
    }

    private static void score(int[] t, int scored, int conceded) {
        t[0]++;
        t[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        t[4] += scored;
        t[5] += conceded;
        t[6] += scored > conceded ? 3 : scored == conceded ? 1 : 0;
    }

    /** A season row [matches, goals, assists, yellow, red] as the IRL stats model reads it. */
    private static JsonObject season(JsonArray a, int tour, String name) {
        return obj("tournament_id", tour, "tour_id", tour, "tour_name", name, "matches_played", a.get(0).getAsInt(), "goals_scored", a.get(1).getAsInt(),
                "assists", a.get(2).getAsInt(), "yellow_cards", a.get(3).getAsInt(), "red_cards", a.get(4).getAsInt(), "own_goals", 0, "yellow_red_cards", 0,
                "substituted_in", 0, "substituted_out", 0);
    }

    // ---- votes and comments ----

    private JsonElement voteTotals(String target) {
        int up = 0, down = 0;
        for (Map.Entry<String, Integer> v : votes.entrySet())
            if (v.getKey().endsWith("|player|" + target)) {
                if (v.getValue() > 0) up++;
                else down++;
            }
        return obj("data", obj("totalUp", up, "totalDown", down, "totalSum", up - down), "msg", "ok");
    }

    /** One vote per user and target: a repeat answers "alreadyVoted". A comment vote moves its up/down count. */
    private JsonElement vote(Request r, String kind, String target) {
        JsonObject user = user(r);
        if (user == null) return unauthorized(r);
        JsonObject comment = kind.equals("comment") ? comment(target) : null;
        if (target == null || target.contains("null") || kind.equals("comment") && comment == null) return error(r, 404, "Unknown target");
        String key = s(user, "userID") + "|" + kind + "|" + target;
        if (votes.containsKey(key)) return obj("data", "alreadyVoted");
        boolean up = !"down".equals(r.get("votingType"));
        votes.put(key, up ? 1 : -1);
        if (comment != null) comment.addProperty(up ? "up" : "down", i(comment, up ? "up" : "down") + 1);
        return obj("data", "true");
    }

    /** Threads of a page (20 a page, order top/new/cont) as {id: {thread, sub: its 10 newest replies}}; with comment_id, that thread's replies, 20 a page. */
    private JsonElement commentsPage(Request r, String y, String pageId) {
        int page = Math.max(1, num(r.get("pagination"), 1));
        String threadId = r.get("comment_id");
        if (threadId != null) {
            JsonArray replies = new JsonArray();
            replies(threadId).stream().skip((long) (page - 1) * COMMENT_PAGE).limit(COMMENT_PAGE).forEach(c -> replies.add(view(r, c)));
            return replies;
        }
        String order = r.get("order_by") == null ? "top" : r.get("order_by");
        Comparator<JsonObject> cmp = order.equals("new") ? Comparator.comparingLong(c -> -c.get("created_unix").getAsLong())
                : order.equals("cont") ? Comparator.comparingInt((JsonObject c) -> -Math.min(i(c, "up"), i(c, "down"))).thenComparingInt(c -> -(i(c, "up") + i(c, "down")))
                : Comparator.comparingInt((JsonObject c) -> i(c, "down") - i(c, "up"));
        JsonObject threads = new JsonObject();
        comments.stream().filter(c -> s(c, "page_ID").equals(pageId) && s(c, "parent_ID").equals("0"))
                .sorted(cmp.thenComparingLong(c -> -c.get("created_unix").getAsLong()))
                .skip((long) (page - 1) * COMMENT_PAGE).limit(COMMENT_PAGE).forEach(c -> {
                    JsonArray sub = new JsonArray();
                    replies(s(c, "ID")).stream().limit(10).forEach(reply -> sub.add(view(r, reply)));
                    threads.add(s(c, "ID"), obj("thread", view(r, c), "sub", sub));
                });
        return threads;
    }

    /** A top-level comment on page player_id, or with comment_id a reply to that comment. */
    private JsonElement submitComment(Request r) {
        JsonObject user = user(r);
        if (user == null) return unauthorized(r);
        String text = r.get("content"), parentId = r.get("comment_id"), pageId = r.get("player_id");
        JsonObject parent = parentId == null ? null : comment(parentId);
        if (text == null || text.trim().isEmpty()) return commentError(r, "Empty comment");
        if (parentId != null && parent == null) return commentError(r, "Unknown comment");
        if (pageId == null && parent == null) return commentError(r, "Unknown page");
        String id = String.valueOf(nextId++);
        comments.add(obj("ID", id, "parent_ID", parent == null ? "0" : s(parent, "ID"), "page_ID", parent == null ? pageId : s(parent, "page_ID"),
                "userID", s(user, "userID"), "comment_text_clean", text.trim(), "up", 0, "down", 0, "created_unix", System.currentTimeMillis() / 1000));
        return obj("error", "success", "data", id, "errorcode", "0");
    }

    private static JsonElement commentError(Request r, String message) {
        r.status = 400;
        return obj("error", message, "errorcode", "400");
    }

    private JsonObject view(Request r, JsonObject c) {
        JsonObject author = userById(s(c, "userID"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        boolean thread = s(c, "parent_ID").equals("0");
        long direct = comments.stream().filter(o -> s(o, "parent_ID").equals(s(c, "ID"))).count();
        return obj("ID", s(c, "ID"), "thread_ID", root(c), "parent_ID", s(c, "parent_ID"), "page_ID", s(c, "page_ID"),
                "comment_text_clean", s(c, "comment_text_clean"), "reply_thread_count", replies(root(c)).size(),
                "reply_parent_count", thread ? replies(s(c, "ID")).size() : direct,
                "likes", String.valueOf(i(c, "up") - i(c, "down")), "created", f.format(new Date(c.get("created_unix").getAsLong() * 1000)),
                "created_unix", s(c, "created_unix"), "username", s(author, "username"), "favorite_player_resource", author.get("favorite_player"),
                "favorite_player_year", author.get("favorite_player_year"), "avatar", "https://" + r.host + "/content/media/avatars/" + s(author, "userID") + ".png",
                "user_level", s(author, "user_level"));
    }

    private List<JsonObject> replies(String threadId) {
        return comments.stream().filter(c -> !s(c, "parent_ID").equals("0") && root(c).equals(threadId))
                .sorted(Comparator.comparingLong(c -> -c.get("created_unix").getAsLong())).collect(Collectors.toList());
    }

    private String root(JsonObject c) {
        while (!s(c, "parent_ID").equals("0")) c = comment(s(c, "parent_ID"));
        return s(c, "ID");
    }

    private JsonObject comment(String id) {
        return comments.stream().filter(c -> s(c, "ID").equals(id)).findFirst().orElse(null);
    }

    // ---- login and sessions ----

    /** Checks name (or e-mail) and password against the users file and hands out a token. */
    private JsonElement login(Request r) {
        String name = r.get("name"), password = r.get("password");
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (name == null || !(name.equalsIgnoreCase(s(u, "username")) || name.equalsIgnoreCase(s(u, "email")))) continue;
            if (password == null || !sha256(password).equals(s(u, "password_sha256"))) break;
            if (!u.get("verified").getAsBoolean()) {
                r.status = 403;
                return obj("success", false, "msg", "You Are Not Verified");
            }
            String token = String.format("%032x", new BigInteger(128, random));
            sessions.put(token, s(u, "userID"));
            return obj("success", true, "msg", "ok", "data", obj("userID", s(u, "userID"), "username", s(u, "username"), "j_token", token,
                    "login_status", true, "avatar", "https://" + r.host + "/content/media/avatars/" + s(u, "userID") + ".png",
                    "login_time", System.currentTimeMillis() / 1000));
        }
        r.status = 401;
        return obj("success", false, "msg", "Wrong name or password");
    }

    /** The account-deletion request: records it and ends the user's sessions. */
    private JsonElement deleteAccount(Request r) {
        JsonObject user = user(r);
        if (user == null) return unauthorized(r);
        user.addProperty("deletion_requested", true);
        sessions.values().removeIf(id -> id.equals(s(user, "userID")));
        return obj("success", true, "error", "", "errorcode", 0);
    }

    private JsonObject user(Request r) {
        String id = r.token == null ? null : sessions.get(r.token);
        return id == null ? null : userById(id);
    }

    private JsonObject userById(String id) {
        for (JsonElement u : users) if (s(u, "userID").equals(id)) return u.getAsJsonObject();
        return obj("userID", id, "username", "user" + id, "user_level", "0");
    }

    // ---- squads ----

    private JsonElement mySquads(Request r) {
        JsonObject user = user(r);
        if (user == null) return unauthorized(r);
        JsonArray list = new JsonArray();
        squads.values().stream().filter(q -> s(q, "userID").equals(s(user, "userID"))).forEach(q -> list.add(summary(q)));
        return obj("success", true, "data", list);
    }

    private JsonElement deleteSquad(Request r) {
        JsonObject user = user(r);
        if (user == null) return unauthorized(r);
        JsonObject q = squads.get(String.valueOf(r.get("squad_id")));
        if (q == null || !s(q, "userID").equals(s(user, "userID"))) return obj("success", false);
        squads.remove(s(q, "id"));
        return obj("success", true);
    }

    /** Creates a squad, or updates the user's own one when squad_id is given; squad_data is {"phN":{playerid,cardPosition}}. */
    private JsonElement saveSquad(Request r, String y) {
        JsonObject user = user(r);
        if (user == null) return unauthorized(r);
        JsonObject data;
        try {
            data = JsonParser.parseString(String.valueOf(r.get("squad_data"))).getAsJsonObject();
            for (Map.Entry<String, JsonElement> slot : data.entrySet())
                if (player(rows.get(i(slot.getValue(), "playerid")), y, vid(y, null), false) == null) throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            r.status = 400;
            return obj("success", false, "msg", "Bad squad_data");
        }
        String id = r.get("squad_id");
        JsonObject old = id == null ? null : squads.get(id);
        if (id != null && (old == null || !s(old, "userID").equals(s(user, "userID")))) return obj("success", false);
        if (id == null) id = String.valueOf(nextId++);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        squads.put(id, obj("id", id, "userID", s(user, "userID"), "squad_name", r.get("squad_name") == null ? "Squad " + id : r.get("squad_name"),
                "formation", r.get("formation") == null ? "442" : r.get("formation"), "year", y, "squad_data", data,
                "save_date", old == null ? now : s(old, "save_date"), "modified_date", now));
        return obj("success", true, "squad_id", id);
    }

    private JsonElement squadInfo(Request r) {
        JsonObject q = r.get("id") == null ? null : squads.get(r.get("id"));
        if (q == null) {
            r.status = 404;
            return obj("success", false);
        }
        JsonArray players = new JsonArray();
        for (JsonObject p : squadPlayers(q).values()) players.add(p);
        return obj("success", true, "data", summary(q), "squad", obj("id", s(q, "id"), "name", s(q, "squad_name"), "formation", s(q, "formation"),
                "year", s(q, "year"), "players", players));
    }

    /** Everyone's squads, newest first, 20 a page, filtered by formation and rating / value / wage ranges ("a-b", "a+"). */
    private JsonElement communitySquads(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : squads.values()) {
            JsonObject sum = summary(q);
            if (r.get("formation") != null && !r.get("formation").equals(s(sum, "formation"))) continue;
            if (inRange(sum, "rating", r.get("rating"), "-") && inRange(sum, "value", r.get("value"), "-") && inRange(sum, "wage", r.get("wage"), "-"))
                list.add(sum);
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "save_date")).reversed());
        int page = Math.max(1, num(r.get("page"), 1));
        JsonArray rows = new JsonArray();
        list.stream().skip((long) (page - 1) * SQUAD_PAGE).limit(SQUAD_PAGE).forEach(rows::add);
        return obj("success", true, "data", obj("squads", rows, "totalResults", list.size()));
    }

    /** Rating = average overall of the starters (slots 1-11); value and wage = sums; lc/nc/cc = leagues, nations, clubs among starters. */
    private JsonObject summary(JsonObject q) {
        long value = 0, wage = 0, ovr = 0, starters = 0;
        Set<String> l = new HashSet<>(), n = new HashSet<>(), c = new HashSet<>();
        for (Map.Entry<Integer, JsonObject> e : squadPlayers(q).entrySet()) {
            value += e.getValue().get("value").getAsLong();
            wage += e.getValue().get("wage").getAsLong();
            if (e.getKey() > 11) continue;
            starters++;
            ovr += i(e.getValue(), "overallrating");
            l.add(s(e.getValue(), "leagueid"));
            n.add(s(e.getValue(), "nationid"));
            c.add(s(e.getValue(), "teamid"));
        }
        return obj("id", s(q, "id"), "squad_name", s(q, "squad_name"), "formation", s(q, "formation"), "save_date", s(q, "save_date"),
                "modified_date", q.has("modified_date") ? s(q, "modified_date") : s(q, "save_date"),
                "rating", String.valueOf(starters == 0 ? 0 : Math.round((double) ovr / starters)), "value", String.valueOf(value),
                "wage", String.valueOf(wage), "lc", String.valueOf(l.size()), "nc", String.valueOf(n.size()), "cc", String.valueOf(c.size()));
    }

    private Map<Integer, JsonObject> squadPlayers(JsonObject q) {
        Map<Integer, JsonObject> out = new TreeMap<>();
        String y = year(s(q, "year"));
        for (Map.Entry<String, JsonElement> slot : q.getAsJsonObject("squad_data").entrySet()) {
            JsonObject p = player(rows.get(i(slot.getValue(), "playerid")), y, vid(y, null), true);
            if (p == null) continue;
            p.addProperty("cardPosition", s(slot.getValue(), "cardPosition"));
            out.put(i(slot.getValue(), "cardPosition"), p);
        }
        return out;
    }

    // ---- calculator ----

    /** potential: the potentials whose value matches the given one within 3%, else closest_pot = the nearest valid value; value / wage: the amount. */
    private JsonElement calc(Request r) {
        String y = year(r.get("fifa"));
        float rate = rate(y, r.get("currency"));
        int rating = num(r.get("rating"), 0), age = num(r.get("age"), 0);
        boolean gk = "GK".equalsIgnoreCase(r.get("position"));
        if (rating < 40 || rating > 99 || age < 15 || age > 45) return error(r, 400, "Bad input");
        String type = String.valueOf(r.get("type"));
        if (type.equals("potential")) {
            long given = Math.round(Long.parseLong("0" + String.valueOf(r.get("value")).replaceAll("[^0-9]", "")) / rate);
            JsonArray pots = new JsonArray();
            long closest = -1;
            for (int pot = rating; pot <= 99; pot++) {
                long v = value(rating, pot, age, gk);
                if (Math.abs(v - given) <= v * 0.03) pots.add(pot);
                if (closest < 0 || Math.abs(v - given) < Math.abs(closest - given)) closest = v;
            }
            return obj("year", y, "data", obj("pots", pots, "closest_pot", pots.size() > 0 ? null : (int) Math.round(closest * rate)));
        }
        long eur;
        if (type.equals("value")) eur = value(rating, Math.max(rating, num(r.get("potential"), rating)), age, gk);
        else if (type.equals("wage")) {
            JsonObject t = teams.get(num(r.get("teamid"), -1));
            double prestige = t != null ? i(t, "domesticprestige") : teams.values().stream()
                    .filter(o -> s(o, "leagueid").equals(r.get("leagueid"))).mapToInt(o -> i(o, "domesticprestige")).average().orElse(5);
            eur = wage(rating, prestige);
        } else return error(r, 400, "Unknown type");
        String symbol = rate == 1f ? "€" : "usd".equals(r.get("currency")) ? "$" : "£";
        return obj("year", y, "data", String.format(Locale.ENGLISH, "%s%,d", symbol, Math.round(eur * rate)));
    }

    static long value(int ovr, int pot, int age, boolean gk) {
        double ageFactor = age <= 21 ? 1.3 : age <= 25 ? 1.15 : age <= 29 ? 1 : age <= 32 ? 0.7 : 0.4;
        return Math.round(337 * Math.pow(1.2, ovr - 55) * ageFactor * (1 + 0.04 * (pot - ovr)) * (gk ? 0.6 : 1)) * 1000L;
    }

    static long wage(int ovr, double prestige) {
        return Math.round(15 * Math.pow(1.13, ovr - 50) * (0.5 + prestige / 10)) * 100L;
    }

    private float rate(String y, String currency) {
        int index = "usd".equals(currency) ? 0 : "pound".equals(currency) || "gbp".equals(currency) ? 2 : 1;
        for (JsonElement e : settings.getAsJsonObject("and").getAsJsonObject("cmSettings").getAsJsonArray("currencyExchangeRate"))
            if (s(e, "y").equals(y)) return e.getAsJsonObject().getAsJsonArray("d").get(index).getAsFloat();
        return 1f;
    }

    // ---- leagues and teams ----

    private JsonElement leaguesByYear(String y) {
        JsonArray list = new JsonArray();
        Set<String> present = new HashSet<>();
        for (JsonObject p : players(y, vid(y, null), false)) present.add(s(p, "leagueid"));
        for (JsonObject l : leagues.values())
            if (present.contains(s(l, "leagueid")))
                list.add(obj("id", i(l, "leagueid"), "name", s(l, "leaguename"), "logo_path", image(y, "leagues/l" + i(l, "leagueid")),
                        "nationid", i(l, "nationid"), "gender", s(l, "gender")));
        return obj("data", obj("leagues", list));
    }

    private JsonArray teamList(Request r, String y, String leagueId) {
        List<JsonObject> all = players(y, vid(y, r.get("vid")), false);
        JsonArray list = new JsonArray();
        for (JsonObject t : teams.values()) {
            List<JsonObject> squad = all.stream().filter(p -> i(p, "teamid") == i(t, "teamid")).collect(Collectors.toList());
            if (!squad.isEmpty() && (leagueId == null || leagueId.equals(s(t, "leagueid")))) list.add(teamView(y, t, squad));
        }
        return list;
    }

    private JsonElement teamsByLeague(Request r, String y) {
        JsonArray list = new JsonArray();
        for (JsonElement t : teamList(r, y, String.valueOf(r.get("id")))) list.add(obj("team", t));
        return obj("data", obj("teams", list));
    }

    /** getTeam: the club's details, its players (the best eleven carry field_position) and kick takers. */
    private JsonElement team(Request r, String y) {
        JsonObject t = teams.get(num(r.get("teamId"), -1));
        List<JsonObject> squad = t == null ? new ArrayList<>() : players(y, vid(y, r.get("vid")), false).stream()
                .filter(p -> i(p, "teamid") == i(t, "teamid")).sorted(by("overallrating", false)).collect(Collectors.toList());
        if (squad.isEmpty()) return error(r, 404, "Team not found");
        JsonObject view = teamView(y, t, squad);
        JsonArray all = new JsonArray(), eleven = new JsonArray();
        for (int n = 0; n < squad.size(); n++) {
            if (n < 11) {
                squad.get(n).addProperty("field_position", i(squad.get(n), "preferredposition1"));
                eleven.add(squad.get(n));
            }
            all.add(squad.get(n));
        }
        JsonObject takers = new JsonObject();
        String[][] roles = {{"freeKickTaker", "freekicktakerid"}, {"leftFreeKickTaker", "leftfreekicktakerid"}, {"rightFreeKickTaker", "rightfreekicktakerid"},
                {"longKickTaker", "longkicktakerid"}, {"leftCornerKickTaker", "leftcornerkicktakerid"}, {"rightCornerKickTaker", "rightcornerkicktakerid"},
                {"penaltyTaker", "penaltytakerid"}};
        for (String[] role : roles)
            for (JsonObject p : squad)
                if (s(p, "playerid").equals(s(view, role[1]))) takers.add(role[0], obj("playerid", s(p, "playerid"), "name", s(p, "fullname")));
        return obj("teamid", i(t, "teamid"), "logo", s(t, "leagueid"), "team", view, "details", view, "players", all, "allPlayers", all,
                "filteredPlayers", eleven, "kickTakers", takers, "playerVersions", versionsOf(y));
    }

    /** A club with its ratings worked out from its players: overall = best eleven, attack / midfield / defence = the best of those lines. */
    private JsonObject teamView(String y, JsonObject t, List<JsonObject> squad) {
        JsonObject v = t.deepCopy();
        v.addProperty("leaguename", s(leagues.get(i(t, "leagueid")), "leaguename"));
        v.addProperty("overallrating", avg(squad, p -> true, 11));
        v.addProperty("attackrating", avg(squad, p -> Arrays.asList(18, 20, 21, 22, 23, 24, 25, 26, 27).contains(i(p, "preferredposition1")), 3));
        v.addProperty("midfieldrating", avg(squad, p -> i(p, "preferredposition1") >= 9 && i(p, "preferredposition1") <= 19, 4));
        v.addProperty("defenserating", avg(squad, p -> i(p, "preferredposition1") <= 8, 5));
        v.addProperty("avg_age", (int) squad.stream().mapToInt(p -> i(p, "age")).average().orElse(0));
        v.addProperty("players", squad.size());
        v.addProperty("teamimgsm", image(y, "teams/52/l" + i(t, "teamid")));
        v.addProperty("teamimglg", image(y, "teams/256/l" + i(t, "teamid")));
        String[][] takers = {{"captainid", "overallrating"}, {"freekicktakerid", "freekickaccuracy"}, {"leftfreekicktakerid", "curve"},
                {"rightfreekicktakerid", "freekickaccuracy"}, {"longkicktakerid", "longpassing"}, {"leftcornerkicktakerid", "crossing"},
                {"rightcornerkicktakerid", "crossing"}, {"penaltytakerid", "penalties"}};
        for (String[] k : takers) {
            Predicate<JsonObject> foot = p -> !k[0].startsWith("left") && !k[0].startsWith("right") || i(p, "preferredfoot") == (k[0].startsWith("left") ? 2 : 1);
            squad.stream().filter(foot).max(Comparator.comparingInt(p -> i(p, k[1]))).ifPresent(p -> v.addProperty(k[0], i(p, "playerid")));
        }
        return v;
    }

    private static int avg(List<JsonObject> squad, Predicate<JsonObject> line, int best) {
        List<JsonObject> chosen = squad.stream().filter(line).collect(Collectors.toList());
        if (chosen.isEmpty()) chosen = squad;
        return (int) Math.round(chosen.stream().map(p -> i(p, "overallrating")).sorted(Comparator.reverseOrder()).limit(best)
                .mapToInt(Integer::intValue).average().orElse(0));
    }

    // ---- the player at a version ----

    private List<JsonObject> players(String y, int vid, boolean removedToo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows.values()) {
            JsonObject p = player(row, y, vid, removedToo);
            if (p != null) list.add(p);
        }
        return list;
    }

    /** The player's row for year y at version vid with the changes up to vid applied and the derived fields; null if not in the game then. */
    private JsonObject player(JsonObject row, String y, int vid, boolean removedToo) {
        JsonObject yr = row == null ? null : row.getAsJsonObject("years").getAsJsonObject(y);
        if (yr == null || num(s(yr, "added_vid"), 0) > vid || !removedToo && num(s(yr, "removed_vid"), Integer.MAX_VALUE) <= vid) return null;
        JsonObject p = new JsonObject();
        for (String k : FIXED) if (row.has(k)) p.add(k, row.get(k));
        for (String k : yr.keySet()) if (!k.endsWith("_vid")) p.add(k, yr.get(k));
        int first = i(versions().getAsJsonArray(y).get(0), "vid");
        for (JsonObject c : changes(i(row, "playerid"), first, vid))
            for (String k : c.keySet()) if (!k.equals("vid") && !k.equals("playerid")) p.add(k, c.get(k));
        int pid = i(p, "playerid"), ovr = i(p, "overallrating"), pot = i(p, "potential");
        JsonObject team = teams.get(i(p, "teamid")), league = leagues.get(i(team, "leagueid"));
        p.addProperty("fullname", s(p, "firstname") + " " + s(p, "lastname"));
        p.addProperty("age", 2000 + Integer.parseInt(y) - 1 - i(p, "birthdate") / 10000);
        p.addProperty("growth", pot - ovr);
        p.addProperty("nationality", i(p, "nationid"));
        p.addProperty("nationname", s(nations.get(i(p, "nationid")), "country_name"));
        p.addProperty("teamname", s(team, "teamname"));
        p.addProperty("leagueid", i(league, "leagueid"));
        p.addProperty("leaguename", s(league, "leaguename"));
        p.addProperty("foundationyear", i(team, "foundationyear"));
        p.addProperty("team_domesticprestige", i(team, "domesticprestige"));
        p.addProperty("team_profitability", i(team, "profitability"));
        for (String c : new String[]{"1r", "1g", "1b", "2r", "2g", "2b"}) p.addProperty("teamcolor" + c, i(team, "teamcolor" + c));
        JsonArray pos = row.getAsJsonArray("positions");
        for (int n = 0; n < 4; n++) p.addProperty("preferredposition" + (n + 1), n < pos.size() ? pos.get(n).getAsInt() : -1);
        String firstYear = row.getAsJsonObject("years").keySet().iterator().next();
        int shift = ovr - i(row.getAsJsonObject("years").getAsJsonObject(firstYear), "overallrating");
        JsonArray attrs = row.getAsJsonArray("attrs");
        boolean gk = pos.get(0).getAsInt() == 0;
        int total = 0, n = 0;
        for (int g = 0; g < 6; g++) {
            int face = clamp(attrs.get(g).getAsInt() + shift);
            p.addProperty("m_attr" + (g + 1), face);
            for (String stat : GROUPS[g]) {
                int v = gk ? 20 + (pid + n) % 25 : clamp(face + (pid * 7 + n * 13) % 9 - 4);
                p.addProperty(stat, v);
                total += v;
                n++;
            }
        }
        for (int g = 0; g < GK.length; g++) {
            int v = gk ? clamp(attrs.get(g == 4 ? 5 : g).getAsInt() + shift + (pid + g) % 5 - 2) : 6 + (pid + g) % 10;
            p.addProperty(GK[g], v);
            total += v;
        }
        p.addProperty("totalstats", total);
        p.addProperty("totaligs", total + 10 * (i(p, "skillmoves") + i(p, "weakfootabilitytypecode")));
        long value = value(ovr, pot, i(p, "age"), gk);
        p.addProperty("value", value);
        p.addProperty("wage", wage(ovr, i(team, "domesticprestige")));
        p.addProperty("release_clause", 2 * value);
        p.addProperty("likessum", String.valueOf(i(row, "likes") + i(voteTotals("player|" + pid).getAsJsonObject().get("data"), "totalSum")));
        p.addProperty("active", num(s(yr, "removed_vid"), Integer.MAX_VALUE) <= vid ? 0 : 1);
        p.addProperty("isretiring", 0);
        p.addProperty("inserted", versionDate(y, num(s(yr, "added_vid"), first)));
        String joined = y;
        for (String year : row.getAsJsonObject("years").keySet())
            if (Integer.parseInt(year) <= Integer.parseInt(y) && i(row.getAsJsonObject("years").getAsJsonObject(year), "teamid") == i(p, "teamid")) {
                joined = year;
                break;
            }
        p.addProperty("joinedteam", "01-07-20" + (Integer.parseInt(joined) - 1));
        p.addProperty("jointeamdatestring", s(p, "joinedteam"));
        p.addProperty("playerjointeamdate", (1999 + Integer.parseInt(joined)) * 10000 + 701);
        return p;
    }

    /** The changes of this player in versions from..to. */
    private List<JsonObject> changes(int pid, int from, int to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : world.getAsJsonArray("changes"))
            if (i(c, "playerid") == pid && i(c, "vid") >= from && i(c, "vid") <= to) out.add(c.getAsJsonObject());
        return out;
    }

    /** A quick-search card: id, name, rating, position and absolute image addresses; link is the id that opens the player. */
    private JsonObject card(Request r, String y, JsonObject p) {
        String site = "https://" + r.host + "/";
        return obj("id", s(p, "playerid"), "name", s(p, "fullname"), "rating", s(p, "overallrating"), "position", POSITIONS[i(p, "preferredposition1")],
                "player_image", site + image(y, "players/p" + s(p, "playerid")), "club_image", site + image(y, "teams/52/l" + s(p, "teamid")),
                "nation_image", site + image(y, "nations/" + s(p, "nationid")), "league_image", site + image(y, "leagues/l" + s(p, "leagueid")),
                "link", s(p, "playerid"));
    }

    // ---- helpers ----

    private JsonObject versions() {
        return world.getAsJsonObject("versions");
    }

    /** A year's versions as the app lists them: the newest (current) first. */
    private JsonArray versionsOf(String y) {
        JsonArray out = new JsonArray();
        for (JsonElement v : versions().getAsJsonArray(y))
            out.add(obj("fifa_year", Integer.parseInt(y), "version_date", s(v, "version_date"), "vid", i(v, "vid")));
        JsonArray newestFirst = new JsonArray();
        for (int n = out.size() - 1; n >= 0; n--) newestFirst.add(out.get(n));
        return newestFirst;
    }

    private String versionDate(String y, int vid) {
        for (JsonElement v : versions().getAsJsonArray(y)) if (i(v, "vid") == vid) return s(v, "version_date");
        return null;
    }

    /** A known game year, else the default year of the settings. */
    private String year(String y) {
        return y != null && versions().has(y) ? y : s(settings.getAsJsonObject("and").getAsJsonObject("generalSettings"), "defaultYear");
    }

    /** A version of year y, else its latest. */
    private int vid(String y, String vid) {
        JsonArray vs = versions().getAsJsonArray(y);
        for (JsonElement v : vs) if (s(v, "vid").equals(vid)) return i(v, "vid");
        return i(vs.get(vs.size() - 1), "vid");
    }

    private static List<String> positions(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (int n = 1; n <= 4; n++) if (i(p, "preferredposition" + n) >= 0) out.add(POSITIONS[i(p, "preferredposition" + n)]);
        return out;
    }

    /** "min-max" (or "min+") with sep "-", "min,max" with sep ","; a missing range matches. */
    private static boolean inRange(JsonObject o, String key, String range, String sep) {
        if (range == null) return true;
        String[] mm = range.replace("+", "").split(sep, 2);
        double v = o.get(key).getAsDouble();
        return (mm[0].isEmpty() || v >= Double.parseDouble(mm[0])) && (mm.length < 2 || mm[1].isEmpty() || v <= Double.parseDouble(mm[1]));
    }

    private static Comparator<JsonObject> by(String key, boolean ascending) {
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> o.get(key).getAsDouble());
        return (ascending ? c : c.reversed()).thenComparingInt(o -> i(o, "playerid"));
    }

    private static List<String> list(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(v -> !v.isEmpty()).collect(Collectors.toList());
    }

    private static String fold(String text) {
        return text == null || text.trim().isEmpty() ? null
                : Normalizer.normalize(text.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ENGLISH);
    }

    private static int clamp(int v) {
        return Math.max(1, Math.min(99, v));
    }

    private static String image(String y, String name) {
        return "content/media/imgs/fifa" + y + "/" + name + ".png";
    }

    private static JsonElement unauthorized(Request r) {
        r.status = 401;
        return obj("success", false, "status", false, "error", "notLoggedIn", "errorcode", 401, "data", "notLoggedIn", "msg", "Missing or invalid token");
    }

    private static JsonElement error(Request r, int status, String message) {
        r.status = status;
        return obj("success", false, "msg", message);
    }

    private static JsonElement notFound(Request r) {
        return error(r, 404, "No such endpoint: " + r.path);
    }

    /** A plain placeholder: one solid disc, coloured by the kind of image (players, teams, nations, leagues, other). */
    private static byte[] png(String path) {
        Color color = path.contains("/players/") || path.contains("/avatars/") ? new Color(0x3F51B5) : path.contains("/teams/") ? new Color(0x2E7D32)
                : path.contains("/nations/") ? new Color(0xEF6C00) : path.contains("/leagues/") ? new Color(0x6A1B9A) : new Color(0x607D8B);
        // Flags come large enough for the builder cards, which crop a 266 px circle out of them.
        int size = path.contains("/nations/") ? 300 : 64;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillOval(size / 16, size / 16, size * 7 / 8, size * 7 / 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            String k = (String) kv[n];
            if (v == null) o.add(k, null);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static String s(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static int i(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    private static int num(String v, int fallback) {
        try {
            return v == null ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String sha256(String text) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement load(String name) {
        try (InputStream in = WebApi.class.getResourceAsStream("/webapi/" + name)) {
            if (in == null) throw new IllegalStateException("missing data file webapi/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
