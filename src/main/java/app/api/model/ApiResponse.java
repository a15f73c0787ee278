package app.api.model;

// Класс для парсинга JSON
public class ApiResponse {

    @t7.a_2
    @t7.c_2("error")
    private String error;

    @t7.a_2
    @t7.c_2("errorcode")
    private Integer errorCode;

    @t7.a_2
    @t7.c_2("success")
    private Boolean success;

    /**
     * This is null when the payload carries no success flag, and null counts as neither true nor
     * false.
     */
    public Boolean getSuccess() {
        return success;
    }
}
