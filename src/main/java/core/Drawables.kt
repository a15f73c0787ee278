/*
 * Gives ButtonFactory the close button's drawable resource id through a getter.
 */
package core

import com.fcm.R

/**
 * Drawables of the inline ad SDK.
 */
object Drawables {
    val closeButton: Int
        get() = R.drawable.visx_close_button
}
