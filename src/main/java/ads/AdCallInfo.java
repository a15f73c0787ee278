/*
 * Immutable record of one ad call: the request url, with the site id, optional page id and format
 * id it targeted. The values are stored as given, with no checks.
 */
package ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One ad call: the url it was sent to and the placement (site, page, format) it asked an ad for.
 */
public class AdCallInfo {
    @NonNull
    private final String url;
    private final int siteId;
    @Nullable
    private final String pageId;
    private final int formatId;

    public AdCallInfo(@NonNull String url, int siteId, @Nullable String pageId, int formatId) {
        this.url = url;
        this.siteId = siteId;
        // Null when the call named no page.
        this.pageId = pageId;
        this.formatId = formatId;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public int getSiteId() {
        return siteId;
    }

    @Nullable
    public String getPageId() {
        return pageId;
    }

    public int getFormatId() {
        return formatId;
    }
}
