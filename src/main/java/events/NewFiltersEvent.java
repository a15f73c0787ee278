package events;

/**
 * Posted when the player filters change, so the players list reloads.
 */
public class NewFiltersEvent {
}
