package state

/**
 * A size in dp; [isCustom] is true for a size the ad set itself rather than one the SDK measured.
 */
data class AdSize2(val width: Int, val height: Int, val isCustom: Boolean)
