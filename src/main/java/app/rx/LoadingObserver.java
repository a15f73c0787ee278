/*
 * Base RxJava observer that ties a request's lifecycle to the global activity. RxJava calls
 * onStart once on subscription, which may show progress; completion or an error hides it, and
 * errors are traced and may show a snackbar. Subclasses supply onNext and should call super when
 * overriding the other callbacks.
 */
package app.rx;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import io.reactivex.rxjava3.observers.DisposableObserver;

import app.util.Tracer;

/**
 * Observer that can show a progress indicator while a request runs and an error message when it fails.
 */
public abstract class LoadingObserver<T> extends DisposableObserver<T> {


    private boolean showError;
    private boolean showProgress;


    public LoadingObserver() {
        showError = false;
        showProgress = false;
    }

    public LoadingObserver(boolean showError, boolean showProgress) {
        this.showError = showError;
        this.showProgress = showProgress;
    }






    @Override
    protected void onStart() {
        super.onStart();
        if (showProgress && GlobalActivity.getInstance() != null)
            GlobalActivity.getInstance().showProgress();
    }


    /**
     * Hides progress even when showProgress was false, since the call is unconditional.
     */
    @Override
    public void onComplete() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().hideProgress();
        }
    }

    @Override
    public void onError(Throwable e) {

        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().hideProgress();
            if (showError) {
                GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.server_error_content), 328);
            }
        }
        // Runs even when no activity exists; a null message is appended as the text "null".
        Tracer.trace(" Request -> ERROR " + e.getMessage());
    }
}
