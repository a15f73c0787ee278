/*
 * Keeps at most one waiting view: requestLogin records it and shows a login snackbar, and
 * resetSendState redraws it and then forgets it.
 */
package login;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

/**
 * Asks the user to log in when a comment action needs an account; the view that asked redraws once a send has finished.
 */
public class LoginChecker {

    private DataBindable waiting;

    public void requestLogin(DataBindable target) {
        // A second request before a reset replaces the first view, which this checker then never
        // redraws.
        waiting = target;
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.comments_login_error), 328);
        }
    }

    /**
     * A finished send redraws the view that was asked to log in before.
     */
    public void resetSendState() {
        if (waiting != null) {
            waiting.onDataBound();
            waiting = null;
        }
    }
}
