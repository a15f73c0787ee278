/*
 * Wraps a Context and hands out its application context on request.
 */
package context;

import android.content.Context;

public class ContextHolder {
    Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getAppContext() {
        return context.getApplicationContext();
    }

}
