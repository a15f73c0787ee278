/*
 * Two moments of one feedback flow: first the click, then the dialog closing.
 */
package customerfeedback

/**
 * Told when the feedback button is clicked and when its dialog closes, with whether a report was
 * sent.
 */
interface FeedbackListener {
    fun onFeedbackButtonClicked()

    fun onFeedbackDialogClosed(sent: Boolean)
}
