package app.api.model;

// Класс для парсинга JSON
public class ConfigResponse {

    @t7.a_2
    @t7.c_2("msg")
    private String message;

    @t7.a_2
    @t7.c_2("data")
    private ConfigWrapper data;

    /**
     * This is null when the response has no data object, so check it before reaching the config.
     */
    public ConfigWrapper getData() {
        return data;
    }
}
