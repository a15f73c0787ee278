/*
 * Gson model that pairs a "year" string with a nested PotsData object under "data", of which only
 * the nested object is exposed.
 */
package dataresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataWrapper {
    @Expose
    @SerializedName("year")
    private String year;
    @Expose
    @SerializedName("data")
    private PotsData data;

    public PotsData getData() {
        return data;
    }
}
