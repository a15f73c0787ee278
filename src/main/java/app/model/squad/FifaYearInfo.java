package app.model.squad;

import t7.a_2;
import t7.c_2;

/**
 * This wraps a single Integer, and getFifaYear returns null if it was never set.
 */
public class FifaYearInfo {

    @c_2("fifa_year")
    @a_2
    private Integer fifaYear;



    public Integer getFifaYear() {
        return fifaYear;
    }
}
