/*
 * Shows a message dialog with a close action and an optional set-value action that reports back
 * through OnSetValueListener. The constructor only stores the texts, the visibility flag and the
 * listener. onCreate builds the views and then copies those values in. Either tap dismisses the
 * dialog.
 */
package com.syrovik.app.mvp.calculator.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;

public class CalculatorDialog extends Dialog {
    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.text_message)
    TextView textMessage;

    @BindView(R.id.text_set_value)
    TextView textSetValue;

    private String title;
    private String message;
    private boolean setValueVisible;
    /**
     * May be null; onSetValue then only dismisses.
     */
    private CalculatorDialog.OnSetValueListener listener;

    public CalculatorDialog(AppCompatActivity activity, String title, String message, boolean setValueVisible, CalculatorDialog.OnSetValueListener listener) {
        super(activity, R.style.CommonPopupDialog);
        this.title = title;
        this.message = message;
        this.setValueVisible = setValueVisible;
        this.listener = listener;
    }

    private void updateViews() {
        textTitle.setText(title);
        textMessage.setText(message);
        // GONE, not INVISIBLE, so a hidden set-value action takes no room in the layout.
        textSetValue.setVisibility(setValueVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_calculator);
        // Binding after setContentView lets the views be found in the dialog's window, and
        // updateViews needs them bound.
        ButterKnife.bind(this, this);

        setCancelable(true);
        updateViews();
    }

    @OnClick(R.id.text_set_value)
    public void onSetValue() {
        dismiss();
        if (listener != null) {
            listener.onValueSet();
        }
    }


    @OnClick(R.id.text_close)
    public void onClose() {
        dismiss();
    }

    public interface OnSetValueListener {
        void onValueSet();
    }
}
