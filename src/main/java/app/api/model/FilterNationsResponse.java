/*
 * Decodes a reply whose data key is a list of FilterNationModel entries; getData returns it as is,
 * and it is null when missing.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.syrovik.app.model.FilterNationModel;

import java.util.List;

// Класс для парсинга JSON
public class FilterNationsResponse {

    @Expose
    @SerializedName("data")
    private List<FilterNationModel> data;

    public List<FilterNationModel> getData() {
        return data;
    }

}
