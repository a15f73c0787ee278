/*
 * Opens a URI in an external activity and reports visibility changes to a ViewLifecycle: onHide
 * after launch, onDestroy when no activity can handle the URI, and onShow once a named activity
 * resumes again. The resume check is a one-shot lifecycle callback registered on the Application
 * and removed after it fires.
 */
package display

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.safedk.android.utils.Logger

import lifecycle.ActivityCallbacksAdapter

open class IntentLauncher(private val context: Context) {

    open fun openUri(uri: String, closePreviousActivity: ComponentName?, listener: ViewLifecycle) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(uri)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is
        // what startActivity resolves against, so an empty result means launching would fail.
        if (context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
            startActivitySafely(context, intent)
            listener.onHide()
            if (closePreviousActivity != null) {
                val application = context.applicationContext as Application
                application.registerActivityLifecycleCallbacks(
                    ResumeWatcher(application, closePreviousActivity, listener)
                )
            }
        } else {
            listener.onDestroy()
        }
    }

    private class ResumeWatcher(
        private val application: Application,
        private val trackedActivity: ComponentName,
        private var listener: ViewLifecycle?
    ) : ActivityCallbacksAdapter() {

        /**
         * Activities other than the tracked one are ignored; nulling the listener makes repeat
         * resumes no-ops even if a callback still arrives.
         */
        override fun onActivityResumed(activity: Activity) {
            if (trackedActivity != activity.componentName) return

            listener?.let {
                it.onShow()
                application.unregisterActivityLifecycleCallbacks(this)
                listener = null
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            intent ?: return
            context.startActivity(intent)
        }
    }
}
