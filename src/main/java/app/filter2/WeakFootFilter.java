package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

/**
 * Holds a weak foot value under the key "wf". getValue gives the int as decimal text, and getLabel
 * puts the translated weak foot word and ": " before it.
 */
public class WeakFootFilter extends FilterItem {

    private final int value;

    public WeakFootFilter(int value) {
        this.value = value;
    }

    @Override
    public String getType() {
        return "wf";
    }

    @Override
    public String getValue() {
        return String.valueOf(value);
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.word_w_foot) + ": " + value;
    }

}
