/*
 * Holds a Boolean flag; its constructor asks the app component to inject this instance.
 */
package app.prefs;

import com.syrovik.app.App;

public class BoolHolder {
    Boolean flag;

    public BoolHolder() {
        App.getAppComponent().inject(this);
    }
}
