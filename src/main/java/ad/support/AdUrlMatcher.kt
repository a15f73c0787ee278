/*
 * Recognizes ad URLs by an exact match on prodUrl or by a prefix, and builds the URL to load,
 * optionally cache-busted.
 */
package ad.support

class AdUrlMatcher(private val prodUrl: String,
                   private val prefix: String?,
                   private val cacheBusting: Boolean) {

    fun matches(url: String): Boolean {
        return prodUrl == url || prefix != null && url.startsWith(prefix)
    }

    fun buildUrl(): String {
        return if (cacheBusting && prefix != null) {
            // Appending the current epoch milliseconds gives each call a new URL; for example,
            // prefix p yields p?1234.
            prefix + "?" + System.currentTimeMillis()
        } else {
            prodUrl
        }
    }

}
