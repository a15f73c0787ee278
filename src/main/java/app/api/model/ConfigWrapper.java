package app.api.model;

// Класс для парсинга JSON
public class ConfigWrapper {

    @t7.a_2
    @t7.c_2("and")
    private AppConfig app;

    /**
     * This is null when the wrapper lacks the app section, so check it before reading settings.
     */
    public AppConfig getApp() {
        return app;
    }
}
