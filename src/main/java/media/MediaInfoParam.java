/*
 * Carries an ad's media description into an event: the constructor fixes all values, and getValue
 * turns them into a map under the key "media". Each call to getValue builds a fresh map, so
 * callers can change what they get without touching this object.
 */
package media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.EventParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The media of an ad: format, where it came from, url, sizes in both orientations, trackers and
 * selectable links.
 */
public class MediaInfoParam implements EventParam {
    public enum MediaFormat {
        IMAGE,
        VIDEO,
        HTML
    }

    public enum MediaSource {
        URL,
        VAST
    }

    @NonNull
    private final MediaFormat mediaFormat;
    @NonNull
    private final MediaSource mediaSource;
    @NonNull
    private final String mediaUrl;
    /**
     * Portrait and landscape sizes are kept separately, so both orientations travel with one
     * event.
     */
    private final long portraitWidth;
    private final long portraitHeight;
    private final long landscapeWidth;
    private final long landscapeHeight;
    @Nullable
    private final List<String> networkTrackers;
    @Nullable
    private final List<String> selectableLinks;

    public MediaInfoParam(@NonNull MediaFormat mediaFormat, @NonNull MediaSource mediaSource, @NonNull String mediaUrl,
                          long portraitWidth, long portraitHeight, long landscapeWidth, long landscapeHeight,
                          @Nullable List<String> networkTrackers, @Nullable List<String> selectableLinks) {
        this.mediaFormat = mediaFormat;
        this.mediaSource = mediaSource;
        this.mediaUrl = mediaUrl;
        this.portraitWidth = portraitWidth;
        this.portraitHeight = portraitHeight;
        this.landscapeWidth = landscapeWidth;
        this.landscapeHeight = landscapeHeight;
        this.networkTrackers = networkTrackers;
        this.selectableLinks = selectableLinks;
    }

    @NonNull
    @Override
    public String getKey() {
        return "media";
    }

    @NonNull
    @Override
    public Object getValue() {
        Map<String, Object> value = new HashMap<>();
        // Enum names are lowercased, so IMAGE becomes "image" and VAST becomes "vast".
        value.put("format", mediaFormat.name().toLowerCase());
        value.put("source", mediaSource.name().toLowerCase());
        value.put("url", mediaUrl);
        // The four sizes keep their long type in the map, boxed as Long.
        value.put("portrait_width", portraitWidth);
        value.put("portrait_height", portraitHeight);
        value.put("landscape_width", landscapeWidth);
        value.put("landscape_height", landscapeHeight);
        // Null lists are put in as null values rather than left out, so the map always has all
        // nine keys.
        value.put("network_trackers", networkTrackers);
        value.put("selectable_links", selectableLinks);
        return value;
    }
}
