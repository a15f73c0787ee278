package customerfeedback

/**
 * Side of the square feedback button, in dp.
 */
class ButtonSize(val value: Int)
