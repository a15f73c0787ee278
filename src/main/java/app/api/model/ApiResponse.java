/*
 * Decodes a generic result with error text, error code and a success flag; only the flag has a
 * getter, and it is null when absent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

// Класс для парсинга JSON
public class ApiResponse {

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("errorcode")
    private Integer errorCode;

    @Expose
    @SerializedName("success")
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
