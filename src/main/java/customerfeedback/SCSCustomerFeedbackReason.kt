package customerfeedback

/**
 * Data class to hold information useful for customer feedback reason
 */

data class SCSCustomerFeedbackReason(val id: Int, val message: String)
