/*
 * Declares one abstract function; progress is a Double, so fractional percentages pass through.
 */
package listener

/**
 * Told, as the page scrolls, which share (percent) of the ad's web view is on screen.
 */
interface VideoProgressListener {
    fun onProgress(progress: Double)
}
