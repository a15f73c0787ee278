/*
 * Runs the manager's ad request on whatever thread executes the task, and turns any exception
 * thrown while sending into a load failure with code 100.
 */
package app.network2

import app.ads.manager.InlineAdController

/**
 * The ad request as a task for the manager's handler; a request that cannot be built is reported as
 * a failed load.
 */
class ServerRequestTask(private val manager: InlineAdController) : Runnable {
    override fun run() {
        try {
            manager.sendAdRequest()
        } catch (e: Exception) {
            manager.actionTracker.onAdLoadingFailed(manager, "VIS.X: Ad request could not be built: " + e.message, 100, true)
        }
    }
}
