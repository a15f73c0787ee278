// Stand-in for the Criteo SDK's log message (not served): a level (android.util.Log priority),
// a message, an optional throwable and an optional log id.
package com.criteo.publisher.logging

import android.util.Log

data class LogMessage @JvmOverloads constructor(
    val level: Int = Log.INFO,
    val message: String?,
    val throwable: Throwable? = null,
    val logId: String? = null
)
