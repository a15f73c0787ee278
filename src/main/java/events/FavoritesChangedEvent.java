package events;

/**
 * Posted when a player is added to or removed from the favourites.
 */
public class FavoritesChangedEvent {
}
