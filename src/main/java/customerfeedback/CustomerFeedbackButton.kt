/*
 * Inflates the feedback button layout into itself, wraps to that content and exposes itself as the
 * view, while clicks are handled by the inner button found by id.
 */
package customerfeedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.fcm.R

class CustomerFeedbackButton(context: Context) : RelativeLayout(context), CustomerFeedbackButtonView {

    override val view: View

    init {
        LayoutInflater.from(context).inflate(R.layout.customer_feedback_button, this)

        // The button only takes the size of its inflated content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        view = this
    }

   /**
    * Passing null clears the listener; if the id is absent, nothing is attached.
    */
   override fun setClickListener(listener: OnClickListener?) {
        findViewById<View>(R.id.customer_feedback_button)?.setOnClickListener(listener)
    }
}
