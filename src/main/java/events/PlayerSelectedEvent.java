/*
 * An immutable carrier of a picked player's id and the id of the screen meant to act on it, both
 * fixed at construction.
 */
package events;

/**
 * A player picked in the common search, for the screen whose id (its hashCode, or a slot index)
 * opened the search.
 */
public class PlayerSelectedEvent {
    private final String playerId;
    private final int targetId;

    public PlayerSelectedEvent(String playerId, int targetId) {
        this.playerId = playerId;
        this.targetId = targetId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getTargetId() {
        return targetId;
    }
}
