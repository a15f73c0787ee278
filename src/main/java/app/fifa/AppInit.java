/*
 * Holds mutable global settings (the current game version, the image cache version and the region)
 * and builds API and image URLs from them. API endpoints hang off apiUrl, optionally under a
 * version segment. Image URLs hang off siteUrl and mostly contain a %s placeholder that callers
 * fill with String.format. Because the fields are static and settable, a URL reflects whatever
 * version was set at the moment it is built, and the store links read the package name from the
 * App singleton when the class loads.
 */
package app.fifa;

import com.syrovik.app.App;
import com.syrovik.app.model.not_obfuscated.FilterPlayStyleModel;

import app.playerdata.PlayerConfig;
import app.util.DataRepository;

import java.util.Locale;

public class AppInit {
    private static String region;
    /**
     * Starts as the PlayerConfig season at class load; setFifaVersion overrides it and
     * resetFifaVersion restores the season.
     */
    private static String fifaVersion = PlayerConfig.getSeason();
    /**
     * Appended as the ?v= query of the default image URLs; setCacheVersion changes it for URLs
     * built afterwards.
     */
    private static String cacheVersion = "23";

    public static String apiUrl = "https://www.squadsite.example/api/";

    public static String siteUrl = "https://www.squadsite.example/";

    /**
     * Computed when AppInit is first loaded, so App.getInstance() must already return the
     * application when any AppInit member is first used.
     */
    public static final String marketLink = "market://details?id=" + App.getInstance().getPackageName();

    public static final String playStoreLink = "https://play.google.com/store/apps/details?id=" + App.getInstance().getPackageName();

    public static String getAllVersionsUrl(String mObjectId) {
        return apiUrl + mObjectId + "/allVersions";
    }

    /**
     * A null id drops the version segment. With id "22" and cover "abc" the result is siteUrl +
     * "22/comments/1/abc"; with a null id it is siteUrl + "comments/1/abc".
     */
    public static String getCommentsUrl(String mObjectId, String cover) {
        if (mObjectId == null) {
            return siteUrl + "comments/1/" + cover;
        }
        return siteUrl + mObjectId + "/comments/1/" + cover;
    }

    /**
     * Uses the PlayerConfig season directly, so setFifaVersion does not change this path, unlike
     * getSaveSquadUrl.
     */
    public static String getDeleteSquadUrl() {
        return apiUrl + PlayerConfig.getSeason() + "/deleteSquad";
    }

    public static String getDeleteUseRequestUrl() {
        return "https://www.cardhub-api.example/cardhub/api/deleteUseRequest";
    }

    /**
     * Returns a template rather than a final URL: the caller fills the %s with the nation id,
     * while fifaVersion and cacheVersion are fixed at call time.
     */
    public static String getDefaultNationFlagUrl() {
        return siteUrl + "content/media/imgs/fifa" + fifaVersion + "/nations/%s.png?v=" + cacheVersion;
    }

    public static String getDefaultPlayerImageUrl() {
        return siteUrl + "content/media/imgs/fifa" + fifaVersion + "/players/p%s.png?v=" + cacheVersion;
    }

    public static String getDefaultTeamBadgeUrl() {
        return siteUrl + "content/media/imgs/fifa" + fifaVersion + "/teams/52/l%s.png?v=" + cacheVersion;
    }

    /**
     * Returns the first repository play style whose name equals pat ignoring case. Returns null
     * when pat is null or nothing matches, and skips null entries and null names.
     */
    public static FilterPlayStyleModel findPlayStyle(String pat) {
        FilterPlayStyleModel folte = null;
        if (pat == null) {
            return folte;
        }
        for (FilterPlayStyleModel fotd : DataRepository.getPlayStyles(App.getAppContext())) {
            if (fotd != null && fotd.getName() != null && fotd.getName().toLowerCase().equals(pat.toLowerCase())) {
                return fotd;
            }
        }
        return folte;
    }

    public static String getFifaVersion() {
        return fifaVersion;
    }

    public static String getLargeTeamBadgeUrl() {
        return siteUrl + "content/media/imgs/fifa" + fifaVersion + "/teams/256/l%s.png?v=" + cacheVersion;
    }

    public static String getLeagueByYearUrl(String mObjectId) {
        if (mObjectId == null) {
            return apiUrl + "getLeagueByYear";
        }
        return apiUrl + mObjectId + "/getLeagueByYear";
    }

    public static String getLeagueLogoUrl() {
        return siteUrl + "content/media/imgs/fifa" + fifaVersion + "/leagues/l%s.png?v=" + cacheVersion;
    }

    public static String getMySquadsUrl() {
        return apiUrl + PlayerConfig.getSeason() + "/getMySquads";
    }

    /**
     * A null id falls back to the current fifaVersion and a null cover drops the query. So (null,
     * "7") with fifaVersion "23" yields siteUrl + "content/media/imgs/fifa23/nations/%s.png?v=7".
     */
    public static String getNationFlagUrl(String mObjectId, String cover) {
        if (mObjectId == null) {
            mObjectId = fifaVersion;
        }
        if (cover != null) {
            return siteUrl + "content/media/imgs/fifa" + mObjectId + "/nations/%s.png?v=" + cover;
        } else {
            return siteUrl + "content/media/imgs/fifa" + mObjectId + "/nations/%s.png";
        }
    }

    /**
     * Pinned to the fifa21 image folder whatever fifaVersion is, but still uses the current
     * cacheVersion.
     */
    public static String getNationFlagUrl2021() {
        return siteUrl + "content/media/imgs/fifa21/nations/%s.png?v=" + cacheVersion;
    }

    /**
     * mRegion names the play style to look up, and name becomes the first path segment. Either
     * "_plus" or "+" is stripped before the lookup: "x_plus" and "x+" both search for "x", while
     * "x" is searched as is. bg picks the plus subfolder. Both placeholders are filled here, so
     * the result is a complete URL. Returns null for empty input or an unknown style.
     */
    public static String getPlayStyleIconUrl(String mRegion, String name, boolean bg) {
        if (mRegion == null || mRegion.length() == 0 || name == null || name.length() == 0) {
            return null;
        }
        String baseName = mRegion.contains("_plus") ? mRegion.replace("_plus", "") : mRegion;
        FilterPlayStyleModel playStyle = findPlayStyle(mRegion.contains("+") ? mRegion.replace("+", "") : baseName);
        if (playStyle == null) {
            return null;
        }
        if (bg) {
            return String.format(Locale.ENGLISH, "https://www.cardhub.example/design/img/icons/playstyles/%s/plus/%s.png", new Object[]{name, playStyle.getIcon()});
        }
        return String.format(Locale.ENGLISH, "https://www.cardhub.example/design/img/icons/playstyles/%s/%s.png", new Object[]{name, playStyle.getIcon()});
    }

    public static String getPlayerFiltersUrl(String mObjectId) {
        if (mObjectId == null) {
            return apiUrl + "getPlayerFilters";
        }
        return apiUrl + mObjectId + "/getPlayerFilters";
    }

    public static String getPlayerImageUrl(String mObjectId, String cover) {
        if (mObjectId == null) {
            mObjectId = fifaVersion;
        }
        if (cover != null) {
            return siteUrl + "content/media/imgs/fifa" + mObjectId + "/players/p%s.png?v=" + cover;
        } else {
            return siteUrl + "content/media/imgs/fifa" + mObjectId + "/players/p%s.png";
        }
    }

    public static String getPlayerModelUrl() {
        return siteUrl + "content/media/imgs/fifa" + fifaVersion + "/playermodels/%s.png";
    }

    /**
     * Unlike its neighbours, this adds neither apiUrl nor siteUrl; the result is just the id
     * followed by the endpoint path.
     */
    public static String getPlayerScreenInfoUrl(String mObjectId) {
        return mObjectId + "/getPlayerScreenInfo";
    }

    public static String getRegion() {
        return region;
    }

    /**
     * Uses fifaVersion, so it follows setFifaVersion, while the delete and my-squads URLs follow
     * the season.
     */
    public static String getSaveSquadUrl() {
        return apiUrl + fifaVersion + "/saveSquad";
    }

    /**
     * stadium fills %s and the number fills %d, so ("a", 3) ends in "/stadiums/stadium_a_3.png";
     * Locale.ENGLISH keeps the digits ASCII.
     */
    public static String getStadiumImageUrl(String stadium, int mObjectId) {
        return String.format(Locale.ENGLISH, siteUrl + "content/media/imgs/fifa" + fifaVersion + "/stadiums/stadium_%s_%d.png", new Object[]{stadium, Integer.valueOf(mObjectId)});
    }

    public static String getTeamBadgeUrl(String mObjectId, String cover) {
        if (mObjectId == null) {
            mObjectId = fifaVersion;
        }
        if (cover != null) {
            return siteUrl + "content/media/imgs/fifa" + mObjectId + "/teams/52/l%s.png?v=" + cover;
        }
        return siteUrl + "content/media/imgs/fifa" + mObjectId + "/teams/52/l%s.png";
    }

    /**
     * Same pattern as the other endpoint builders: a null id puts the endpoint directly under
     * apiUrl, otherwise it goes under apiUrl + id + "/".
     */
    public static String getTeamUrl(String mObjectId) {
        if (mObjectId == null) {
            return apiUrl + "getTeam";
        }
        return apiUrl + mObjectId + "/getTeam";
    }

    public static String getTeamsByLeagueUrl(String mObjectId) {
        if (mObjectId == null) {
            return apiUrl + "getTeamsByLeague";
        }
        return apiUrl + mObjectId + "/getTeamsByLeague";
    }

    public static String getTeamsUrl(String mObjectId) {
        if (mObjectId == null) {
            return apiUrl + "getTeams";
        }
        return apiUrl + mObjectId + "/getTeams";
    }

    public static String submitCommentUrl(String mObjectId) {
        if (mObjectId == null) {
            return apiUrl + "submitComment";
        }
        return apiUrl + mObjectId + "/submitComment";
    }

    public static String commentVoteUrl(String mObjectId) {
        if (mObjectId == null) {
            return apiUrl + "commentVote";
        }
        return apiUrl + mObjectId + "/commentVote";
    }

    public static void resetFifaVersion() {
        fifaVersion = PlayerConfig.getSeason();
    }

    public static void setCacheVersion(String mObjectId) {
        cacheVersion = mObjectId;
    }

    public static void setFifaVersion(String mObjectId) {
        fifaVersion = mObjectId;
    }

    /**
     * Only stored here and returned by getRegion; getPlayStyleIconUrl takes its own mRegion
     * argument instead.
     */
    public static void setRegion(String mRegion) {
        region = mRegion;
    }
}
