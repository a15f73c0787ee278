package ad.support

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

/**
 * Class with useful utilities to manage urls while building an ad tag
 */
object UrlUtils {

    /**
     * Get the url without its last path segment.
     * E.g. http://site.example/folder/file.html will return http://site.example/folder/
     * @param url The url to process.
     */
    @JvmStatic
    fun baseUrl(url: String?): String? {
        var baseUrl: String
        try {
            val urlObject = URL(url)
            val protocol = urlObject.protocol
            val host = if (urlObject.port == -1) urlObject.host else "${urlObject.host}:${urlObject.port}"
            baseUrl = urlObject.path.substring(0, urlObject.path.lastIndexOf("/") + 1)
            baseUrl = "$protocol://$host$baseUrl"
        } catch (malformedException: MalformedURLException) {
            return null
        }
        return baseUrl
    }

    /**
     * Builds a query string out of the given parameters map
     * @param parameters the parameters to build the query string with
     * @return query string
     */
    @JvmStatic
    fun buildQuery(parameters: Map<String, String>): String {
        val query = StringBuilder()
        for ((key, value) in parameters) {
            // Null values, which can only come from Java callers, are skipped. Only values are
            // encoded; keys are not. For example, {a="x y", b="1"} gives "a=x%20y&b=1".
            if (value != null) {
                if (query.isNotEmpty()) {
                    query.append("&")
                }
                query.append(key).append("=").append(urlEncode(value))
            }
        }
        return query.toString()
    }

    /**
     * Replaces encoded macro keys in urls (value=[KEY]) with the corresponding value from macros dictionary
     * If the value is not present in macros dictionary, it will not be replaced
     * @param url the base URL string to replace in
     * @param macros dictionary of available macros
     * @return url with replaced macros
     */
    @JvmStatic
    fun replaceMacros(url: String, macros: Map<String, String>): String {
        // An empty map returns the input unchanged.
        if (macros.isEmpty()) {
            return url
        }

        var replacedUrl = url
        // Only bracketed keys are replaced, and unknown ones stay in place. Replacements run in
        // map order, so a value that contains "[OTHER]" can be replaced by a later entry.
        for ((key, value) in macros) {
            replacedUrl = replacedUrl.replace("[$key]", value)
        }
        return replacedUrl
    }

    /**
     * Like form encoding, but a space becomes "%20" instead of "+".
     */
    @JvmStatic
    fun urlEncode(parameter: String): String {
        var retVal: String
        try {
            retVal = URLEncoder.encode(parameter, "UTF-8")
            // A literal "+" has already been encoded as "%2B", so only encoded spaces are changed
            // here.
            retVal = retVal.replace("+", "%20")
        } catch (ex: UnsupportedEncodingException) {
            ex.printStackTrace()
            // If encoding fails, the raw parameter is returned.
            retVal = parameter
        }
        return retVal
    }

}
