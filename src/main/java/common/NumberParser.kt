/*
 * Trims the text and parses it as a Double, with null, blank or non-numeric text giving 0.0, so "
 * 2.5 " reads as 2.5 and "abc" as 0.0.
 */
package common

/**
 * Reads a number from text; text that is not a number counts as 0.
 */
object NumberParser {
    fun parse(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0
}
