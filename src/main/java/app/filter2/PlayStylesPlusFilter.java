/*
 * Applies the same comma and bullet joining as the play style filter to the plus list, sent under
 * type key "playstylesplus" with its own label template.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.List;

public class PlayStylesPlusFilter extends FilterItem {

    private final List<String> playStylesPlus;

    public PlayStylesPlusFilter(List<String> playStylesPlus) {
        this.playStylesPlus = playStylesPlus;
    }

    /**
     * Spaces become '+' and entries are comma-joined, so ["Low Driven Shot"] gives
     * "Low+Driven+Shot". A null list throws NullPointerException when the loop starts.
     */
    private String joinForUrl() {
        String str = "";
        for (String playStylePlus : playStylesPlus) {
            str += playStylePlus.replace(" ", "+") + ",";
        }
        // The length check leaves an empty list as "", and a list holding only an empty string
        // stays ",".
        if (str.length() > 1) {
            str = str.substring(0, str.length() - 1); //Remove ","
        }
        return str;
    }

    private String joinForDisplay() {
        String str = "";

        for (String playStylePlus : playStylesPlus) {
            str += playStylePlus + " " + App.getStringById(R.string.bullet_symbol) + " ";
        }
        // Cutting three characters strips the last space, bullet and space when the bullet
        // resource is a single character. Text of three characters or fewer is left as is.
        if (str.length() > 3) {
            str = str.substring(0, str.length() - 3); //Remove bullet symbol
        }
        return str;
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_playstyles_plus_representative), joinForDisplay());
    }

    @Override
    public String getType() {
        return "playstylesplus";
    }

    @Override
    public String getValue() {
        return joinForUrl();
    }

    public List<String> getPlayStylesPlus() {
        return playStylesPlus;
    }
}
