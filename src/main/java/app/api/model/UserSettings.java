package app.api.model;

// Класс для парсинга JSON
public class UserSettings {

    @t7.a_2
    @t7.c_2("active")
    private Boolean active;

    @t7.a_2
    @t7.c_2("avatars")
    private Boolean avatars;

    /**
     * This is a boxed Boolean that is null when absent, so unboxing it directly can throw.
     */
    public Boolean getAvatars() {
        return avatars;
    }
}
