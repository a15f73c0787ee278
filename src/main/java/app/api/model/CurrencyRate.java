package app.api.model;

import java.util.List;

// Класс для парсинга JSON
public class CurrencyRate {

    @t7.a_2
    @t7.c_2("y")
    private String name;

    /**
     * The list stays null unless the payload supplies it, so check it before iterating.
     */
    @t7.a_2
    @t7.c_2("d")
    private List<Float> values = null;

    public List<Float> getValues() {
        return values;
    }

    public String getName() {
        return name;
    }
}
