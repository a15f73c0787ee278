package viewscroll

import java.util.Timer

/**
 * Holds the timer of a pending ad refresh, cancelled when the ad is destroyed or refreshed.
 */
class RefreshTimerHolder(val timer: Timer?)
