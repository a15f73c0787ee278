/*
 * Turns view clicks into debounced callbacks. The first click clears a shared flag, posts a reset
 * to the main looper and calls onDebouncedClick, and clicks arriving before that reset runs are
 * dropped.
 */
package app.binding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Ignores further clicks until the main looper has run the posted reset.
 */
public abstract class DebounceClickListener implements View.OnClickListener {
    /**
     * The flag is static, so one accepted click blocks every subclass instance until the reset
     * runs.
     */
    static boolean clickEnabled = true;
    private final static Runnable resetClickEnabled = DebounceClickListener::enableClick;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            mainHandler.post(resetClickEnabled);
            this.onDebouncedClick(v);
        }
    }

    private static void enableClick() {
        clickEnabled = true;
    }
}
