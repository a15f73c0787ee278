/*
 * Holds a single shared offset; -1 marks that none was recorded.
 */
package common

/**
 * The ad's last vertical offset (dp) in the viewport; -1 when none was taken.
 */
object ViewportState {
    var lastOffset = -1
}
