package app.api.model;

// Класс для парсинга JSON
public class SearchSettings {

    @t7.a_2
    @t7.c_2("delay")
    private Integer delay;

    @t7.a_2
    @t7.c_2("imgs")
    private Boolean imgs;

    /**
     * This is boxed and null when the payload has no delay value.
     */
    public Integer getDelay() {
        return delay;
    }
}
