package comments;

import json.Exported;
import json.JsonKey;

/**
 * data and error are raw strings. Either is null when its key is absent.
 */
public class ApiResponse {

    @Exported
    @JsonKey("data")
    private String data;
    @Exported
    @JsonKey("error")
    private String error;
    @Exported
    @JsonKey("errorcode")
    private String errorCode;

    public String getData() {
        return data;
    }

    public String getError() {
        return error;
    }

}
