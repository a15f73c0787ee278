/*
 * Holds a ratio filter whose key is given by the caller, not fixed. getValue joins min and max
 * with a comma, while getLabel puts the stat name, translated through
 * LanguageManager.translateStatName, before "min/max". For example, min 3 and max 10 give the
 * value "3,10" and a label ending in " 3/10".
 */
package app.filter2;

import app.util.LanguageManager;

public class RatioFilter extends FilterItem {

    private final String name;
    private final String type;
    private final int min;
    private final int max;

    public RatioFilter(String name, String type, int min, int max) {
        this.name = name;
        this.type = type;
        this.min = min;
        this.max = max;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getValue() {
        return min + "," + max;
    }

    @Override
    public String getLabel() {
        return LanguageManager.translateStatName(this.name) + " " + min + "/" + max;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
