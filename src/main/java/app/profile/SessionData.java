package app.profile;

import app.api.model.ConfigResponse;
import app.model.squad.PlayerVersion;
import app.playerdata.PlayerConfig;

import java.util.HashMap;
import java.util.List;

/**
 * Holds per-session state: the config profile, the session ID, a tag list and a cache of player
 * versions keyed by string. The session ID starts as PlayerConfig.getSeason() until setSessionId
 * replaces it. getCache returns the live map itself, so callers share and change the same cache.
 * Profile and tags stay null until they are set.
 */
public class SessionData {

    private ConfigResponse profile;

    private String sessionId;

    private List<String> tags = null;

    private HashMap<String, List<PlayerVersion>> cache;

    public SessionData() {
        cache = new HashMap<>();
        this.sessionId = PlayerConfig.getSeason(); //this is default
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public ConfigResponse getProfile() {
        return profile;
    }

    public void setProfile(ConfigResponse profile) {
        this.profile = profile;
    }

    public HashMap<String, List<PlayerVersion>> getCache() {
        return cache;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(final List<String> tags) {
        this.tags = tags;
    }
}
