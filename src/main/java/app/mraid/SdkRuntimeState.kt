/*
 * Process-wide: one set of values shared by every caller in the app.
 */
package app.mraid

/**
 * What the SDK last told the page: the ad size in dp (-1 for none) and the placement effect.
 */
object SdkRuntimeState {
    var lastWidth = -1
    var lastHeight = -1
    var lastEffect = "none"
}
