/*
 * One decoded rate entry: the "y" key gives its name and the "d" key a list of float values, null
 * when absent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import java.util.List;

// Класс для парсинга JSON
public class CurrencyRate {

    @Expose
    @SerializedName("y")
    private String name;

    @Expose
    @SerializedName("d")
    private List<Float> values = null;

    public List<Float> getValues() {
        return values;
    }

    public String getName() {
        return name;
    }
}
