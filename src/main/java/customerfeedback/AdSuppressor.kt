/*
 * Set the listener before show, because the listener is the only way the chosen reason, or null on
 * cancel, comes back.
 */
package customerfeedback

/**
 * A dialog in which the user reports (suppresses) an ad by choosing a reason.
 */
interface AdSuppressor {

    interface ReasonSelectedListener {
        /**
         * @param reason the chosen reason, or null when the dialog was closed without one.
         */
        fun onReasonSelected(reason: SCSCustomerFeedbackReason?)
    }

    fun setListener(listener: ReasonSelectedListener)

    fun show()
}
