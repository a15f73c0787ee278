package app.api.model;

import com.syrovik.app.model.FilterNationModel;

import java.util.List;

// Класс для парсинга JSON
public class FilterNationsResponse {

    @t7.a_2
    @t7.c_2("data")
    private List<FilterNationModel> data;

    /**
     * This is null when the payload has no list, so callers should check it first.
     */
    public List<FilterNationModel> getData() {
        return data;
    }

}
