/*
 * Gson holder for the single fifa_year value, which stays null when the key is absent.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FifaYearInfo {

    @SerializedName("fifa_year")
    @Expose
    private Integer fifaYear;



    public Integer getFifaYear() {
        return fifaYear;
    }
}
