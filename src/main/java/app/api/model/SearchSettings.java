/*
 * Decodes the search block: a delay number with a getter and an imgs flag without one, each null
 * when absent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

// Класс для парсинга JSON
public class SearchSettings {

    @Expose
    @SerializedName("delay")
    private Integer delay;

    @Expose
    @SerializedName("imgs")
    private Boolean imgs;

    public Integer getDelay() {
        return delay;
    }
}
