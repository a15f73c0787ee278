package events;

/**
 * Asks the global screen to show its progress indicator.
 */
public class ProgressEvent {
}
