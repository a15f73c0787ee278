package dataresponse;

import json.Exported;
import json.JsonKey;

/**
 * Same "year"/"data" keys as DataEntry, but here data is a nested PotsData object instead of a
 * string.
 */
public class DataWrapper {
    @Exported
    @JsonKey("year")
    private String year;
    @Exported
    @JsonKey("data")
    private PotsData data;

    public PotsData getData() {
        return data;
    }
}
