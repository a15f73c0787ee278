/*
 * Decodes one menu entry with a name, an optional action string under the "get" key and an
 * optional title flag. The minimum and maximum values carry no JSON annotations; they start at 1
 * and 99 and change only through their setters.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import androidx.annotation.Nullable;

// Класс для парсинга JSON
public class MenuItem2 {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("get")
    @Nullable
    private String action = null;

    @Expose
    @SerializedName("is_title")
    @Nullable
    private Boolean title = false;

    private int minValue = 1;
    private int maxValue = 99;

    @Nullable
    public String getAction() {
        return action;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getName() {
        return name;
    }

    /**
     * title may hold null, so the check keeps unboxing from throwing, and null reads as false.
     */
    public boolean isTitle() {
        return title != null && title;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }
}
