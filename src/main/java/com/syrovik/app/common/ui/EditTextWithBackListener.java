/*
 * Edit field that reports the Back key to a listener before the input method sees it.
 */
package com.syrovik.app.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithBackListener extends AppCompatEditText {

    private OnBackPressedListener listener;

    public EditTextWithBackListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null){
            listener.onBackPressed();
        }
        // False passes the key on, so the keyboard still closes; the key action is not checked, so
        // the listener runs on both down and up events.
        return false;
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.listener = listener;
    }

    public interface OnBackPressedListener{
        void onBackPressed();
    }

}
