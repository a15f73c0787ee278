package events;

/**
 * Posted when the ad SDK has finished starting.
 */
public class AdsLoadedEvent {
}
