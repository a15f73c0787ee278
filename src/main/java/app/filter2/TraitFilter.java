/*
 * Turns a list of trait strings into a comma-joined value under the key "trait_name". getLabel
 * joins the same traits with a spaced bullet from string resources inside the translated traits
 * format string.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.List;

public class TraitFilter extends FilterItem {

    private final List<String> traits;

    public TraitFilter(List<String> traits) {
        this.traits = traits;
    }

    private String joinTraits() {
        String retVal = "";

        for (String c : traits) {
            retVal += c + ",";
        }

        // Drops the final comma, so traits "A" and "B" give "A,B". An empty list stays empty.
        if (retVal.length() > 1) {
            retVal = retVal.substring(0, retVal.length() - 1);
        }

        return retVal;
    }

    private String joinTraitsWithBullet() {
        String retVal = "";

        for (String c : traits) {
            retVal += c + " " + App.getStringById(R.string.bullet_symbol) + " ";
        }

        // Each trait adds a space, the bullet string and a space. Cutting three characters removes
        // that last separator when the bullet string is one character long.
        if (retVal.length() > 3) {
            retVal = retVal.substring(0, retVal.length() - 3);
        }

        return retVal;
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_traits_representative), joinTraitsWithBullet());
    }

    @Override
    public String getType() {
        return "trait_name";
    }

    @Override
    public String getValue() {
        return joinTraits();
    }

    public List<String> getTraits() {
        return traits;
    }
}
