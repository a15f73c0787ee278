package events;

/**
 * Posted when an interstitial ad is requested; lists move to their ad page.
 */
public class AdRequestEvent {
}
