package events;

/**
 * Asks the league search to show its recent searches again.
 */
public class SearchHistoryEvent {
}
