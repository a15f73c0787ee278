package ad.support

/**
 * This class is responsible for generating the HTML required for rendering ads in a WebView.
 */
object HtmlBuilder {

    /**
     * Wrap the provided string with HTML node tags
     * @param source The string to wrap
     * @return The wrapped string
     */
    @JvmStatic
    fun wrapHtml(source: String): String {
        // Tag names are matched in any case. Each one is rewritten to lower case so the later
        // checks, which look for lower-case tags, find it. For example, "<HEAD>" becomes "<head>".
        var html = source
        val nodes = arrayOf("<html", "<head", "</head>", "<body", "</body>", "</html>")
        for (node in nodes) {
            html = html.replace(node, node, true)
        }
        // A fragment with no html tag is wrapped in a full document. The wrapper adds a fixed,
        // non-zoomable viewport and a centred body with no margin.
        html = if (html.contains("<html")) html else "<!DOCTYPE html><html><head>" +
                "<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
                "</head><body style=\"text-align:center;margin:0\">$html</body></html>"
        // Adds an empty head before the body when none exists, so that injection before "</head>"
        // has a target. Markup without a body tag is left as is.
        return if (html.contains("</head>")) html else html.replace("<body", "<head></head><body")
    }

    /**
     * This function inserts a piece of javascript in the ad's html markup
     * @param atHead determines if the javascript is inserted right after the opening head tag
     * (or prepended) instead of before the closing head tag (or appended)
     **/
    @JvmStatic
    fun injectScript(source: String, scriptContent: String, atHead: Boolean): String {
        val injectionString = "<script>$scriptContent</script>"
        return injectIntoHtml(source, injectionString, atHead)
    }

    /**
     * Inserts a script tag referencing the given url into the ad's html markup
     **/
    @JvmStatic
    fun injectScriptUrl(source: String, scriptUrl: String, atHead: Boolean): String {
        val injectionString = "<script src=\"$scriptUrl\"></script>"
        return injectIntoHtml(source, injectionString, atHead)
    }

    /**
     * Adds the injection string to the markup. It goes after the opening head tag, or before
     * "</head>". With no head tag, it is prepended or appended instead.
     */
    private fun injectIntoHtml(htmlString: String, injectionString: String, atHead: Boolean): String {
        val head = "(<head\\b[^>]*>)"
        // The head tag may have attributes. Every match is replaced. The injection is escaped so
        // that "$" or "\" in the script stays literal and is not read as a group reference.
        var html = if (atHead) Regex(head).replace(htmlString, "$1" + Regex.escapeReplacement(injectionString))
        else htmlString.replace("</head>", "$injectionString</head>")
        // If the markup already contains the exact injection string, the fallback is not added.
        if (!html.contains(injectionString)) {
            html = if (atHead) "$injectionString$html" else html + injectionString
        }
        return html
    }

}
