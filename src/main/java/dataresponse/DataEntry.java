/*
 * Gson model for a JSON object with "year" and "data" string fields, of which only data is read
 * back.
 */
package dataresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataEntry {
    @Expose
    @SerializedName("year")
    private String year;
    @Expose
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
