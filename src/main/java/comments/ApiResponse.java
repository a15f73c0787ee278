/*
 * Holds a reply body that Gson maps from the JSON keys data, error and errorcode, and exposes the
 * data and error strings through getters.
 */
package comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("errorcode")
    private String errorCode;

    public String getData() {
        return data;
    }

    public String getError() {
        return error;
    }

}
