/*
 * Builds the whole dialog in init: the layout, the version text, and a list adapter over each
 * reason's message. A tap reports that reason and dismisses the dialog; a cancel reports null.
 * Either way the listener hears once, and nothing is reported if setListener was never called,
 * because every call goes through the nullable listener field.
 */
package customerfeedback

import android.app.Dialog
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.fcm.R

/**
 * Lists the reasons to report an ad, with the framework version below them. Tapping a reason
 * reports it and closes the dialog; cancelling it reports none.
 */
class FeedbackDialog(
    context: Context,
    private val reasons: List<SCSCustomerFeedbackReason>,
    frameworkVersion: String,
) : Dialog(context), AdSuppressor {

    private var listener: AdSuppressor.ReasonSelectedListener? = null

    init {
        setTitle(R.string.customer_feedback_title)
        setContentView(R.layout.customer_feedback_dialog)
        findViewById<TextView>(R.id.customer_feedback_version).text = frameworkVersion
        val reasonList = findViewById<ListView>(R.id.customer_feedback_reasons)
        // The messages are mapped from reasons in order, so a clicked list position indexes
        // straight into reasons.
        reasonList.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, reasons.map { it.message })
        reasonList.setOnItemClickListener { _, _, position, _ ->
            // dismiss, unlike cancel, does not run the cancel listener, so the reason is told once
            listener?.onReasonSelected(reasons[position])
            dismiss()
        }
        // Runs only when the dialog is cancelled, not after the dismiss in the click handler, so a
        // cancel is reported as null.
        setOnCancelListener { listener?.onReasonSelected(null) }
    }

    override fun setListener(listener: AdSuppressor.ReasonSelectedListener) {
        this.listener = listener
    }
}
