/*
 * Escapes single quotes for embedding in single-quoted JavaScript strings, and leaves quotes that
 * already follow a backslash unchanged.
 */
package ad.support

object JsStringEscaper {

    @JvmStatic
    fun escapeSingleQuotes(stringToEscape: String): String {
        var escapedString = stringToEscape
        // The lookbehind skips quotes that are already escaped: it's becomes it\'s, while it\'s
        // stays as it is.
        val regex = "(?<!\\\\)'"

        escapedString = Regex(regex).replace(escapedString, "\\\\'")

        return escapedString
    }
}
