package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

/**
 * Turns a real face flag into a yes or no label under the key "real_face". getValue returns the
 * raw flag.
 */
public class RealFaceFilter extends FilterItem {

    private final String value;

    public RealFaceFilter(String value) {
        this.value = value;
    }

    @Override
    public String getLabel() {
        String hasRealFace;

        // Only the exact string "1" reads as yes, and any other text gives no. equals is called on
        // value, so value must not be null here.
        if (value.equals("1")) {
            hasRealFace = App.getStringById(R.string.word_yes);
        } else {
            hasRealFace = App.getStringById(R.string.word_no);
        }
        return String.format(App.getStringById(R.string.filter_real_face_representative), hasRealFace);
    }

    @Override
    public String getType() {
        return "real_face";
    }

    @Override
    public String getValue() {
        return value;
    }
}
