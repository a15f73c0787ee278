/*
 * Lets the controller place the button's view and replace its click listener, or clear it with
 * null.
 */
package customerfeedback

import android.view.View

/**
 * The feedback button as the controller uses it: its view and its click listener.
 */
interface CustomerFeedbackButtonView {
    val view: View

    fun setClickListener(listener: View.OnClickListener?)
}
