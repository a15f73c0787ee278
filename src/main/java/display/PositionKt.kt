/*
 * Parses a position string by exact value match, defaulting to TOP_RIGHT.
 */
package display

fun String.parsePosition() = Position.values().firstOrNull { it.value == this } ?: Position.TOP_RIGHT
