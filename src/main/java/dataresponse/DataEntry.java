package dataresponse;

import json.Exported;
import json.JsonKey;

/**
 * Maps the JSON keys "year" and "data". Only data has a getter; year is held but not exposed.
 */
public class DataEntry {
    @Exported
    @JsonKey("year")
    private String year;
    @Exported
    @JsonKey("data")
    private String data;

    public String getData() {
        return data;
    }
}
