/*
 * Shows a popup dialog with a message, an optional text input and up to three text buttons, and
 * reports the user's choice to one of three DialogManager callback types. Each constructor stores
 * the texts and one callback; onCreate then picks the layout from styleId, binds the views with
 * ButterKnife and calls populate, which shows only the buttons whose text is non-null. Each button
 * handler dismisses first and then calls whichever callback field is set, checking them in a fixed
 * order.
 */
package com.syrovik.app.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.common.ui.FixedHeightScrollView;
import com.syrovik.app.mvp.global.GlobalActivity;

import dialogs.DialogManager;

import app.util.PlayerViewHelper;

import java.util.Arrays;

public class CommonMessageDialog extends Dialog {

    /**
     * Assigned by the generated binding during ButterKnife.bind in onCreate, so every view field
     * is null until the dialog has been created.
     */
    @BindView(R.id.text_message)
    TextView textMessage;

    @BindView(R.id.text_positive)
    TextView textPositive;

    @BindView(R.id.text_negative)
    TextView textNegative;

    @BindView(R.id.text_neutral)
    TextView textNeutral;

    /**
     * Shown only when showEditText is true, yet the handlers read its text for both input
     * variants.
     */
    @BindView(R.id.edit_text)
    EditText editText;

    @BindView(R.id.scroll_list)
    FixedHeightScrollView scrollItems;

    @BindView(R.id.layout_list)
    LinearLayout layoutList;

    @BindView(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * Each constructor sets exactly one of these three listeners, which is why the ordered null
     * checks in the handlers always reach a single callback.
     */
    private DialogManager.TextCallback choiceListener;
    private DialogManager.MessageCallback simpleListener;
    private DialogManager.ListCallback inputListener;

    // 553 selects the three-option edit layout
    private int styleId = 851;

    private String negativeText;
    private String positiveText;
    private String neutralText;
    private String message;
    private String editTextValue;
    private String editHint;
    /**
     * Never reassigned, so setCancelable in onCreate always receives true and a cancel reaches
     * notifyCancel.
     */
    private boolean cancelable = true;
    private boolean showEditText = false;
    private boolean showItems = false;
    private String[] items;

    /**
     * Two-button input variant: it keeps the default styleId, so onCreate uses the plain message
     * layout, and it reports through a ListCallback; neutralText stays null, so populate does not
     * reveal the neutral button.
     */
    public CommonMessageDialog(AppCompatActivity activity, String message, String editHint, String editTextValue,
                               String positiveText, String negativeText, DialogManager.ListCallback listener) {
        super(activity, R.style.CommonPopupDialog);
        showEditText = true;
        this.message = message;
        this.editHint = editHint;
        this.editTextValue = editTextValue;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.inputListener = listener;
    }

    /**
     * Three-option input variant; results go to a TextCallback carrying the current edit text.
     */
    public CommonMessageDialog(AppCompatActivity activity, String message, String editHint, String editTextValue,
                               String positiveText, String negativeText, String neutralText, DialogManager.TextCallback listener) {
        super(activity, R.style.CommonPopupDialog);
        styleId = 553;
        showEditText = true;
        this.message = message;
        this.editHint = editHint;
        this.editTextValue = editTextValue;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.choiceListener = listener;
        this.neutralText = neutralText;
    }

    /**
     * Message-only variant: the input stays hidden and a MessageCallback receives each button
     * event and cancellation.
     */
    public CommonMessageDialog(AppCompatActivity activity, String message, String positiveText, String negativeText, String neutralText,
                               DialogManager.MessageCallback listener) {
        super(activity, R.style.CommonPopupDialog);
        showEditText = false;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.simpleListener = listener;
    }

    /**
     * Runs once from onCreate after binding, so every view field is set. Visibility is only
     * switched on here, never off, so a null button text leaves that button as the layout declares
     * it.
     */
    private void populate() {
        textMessage.setText(message);
        if (showItems) {
            scrollItems.setVisibility(View.VISIBLE);
            int resColor = GlobalActivity.getInstance().isDarkTheme() ? R.color.text_primary_lt : R.color.text_primary_dk;
            PlayerViewHelper.populateTextList(layoutList, Arrays.asList(items), resColor, R.dimen.txt_16sp,
                    new PlayerViewHelper.TextPickListener() {
                        @Override
                        public void onItemPicked(Object item) {
                            for (int i = 0; i < items.length; i++)
                                if (items[i].equals(item)) {
                                    dismiss();
                                    // no item listener is ever set, so a pick fails here
                                    throw new NullPointerException();
                                }
                        }
                    });
        }

        if (showEditText) {
            editText.setHint(editHint);
            editText.setText(editTextValue);
            editText.setVisibility(View.VISIBLE);
        }
        if (positiveText != null) {
            textPositive.setText(positiveText);
            textPositive.setVisibility(View.VISIBLE);
        }
        if (negativeText != null) {
            textNegative.setText(negativeText);
            textNegative.setVisibility(View.VISIBLE);
        }
        if (neutralText != null) {
            textNeutral.setText(neutralText);
            textNeutral.setVisibility(View.VISIBLE);
        }

        // Only the MessageCallback variant reacts to a cancel; the two input variants get no
        // callback when the dialog is cancelled.
        setOnCancelListener(dialog -> notifyCancel(dialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (styleId == 553)
            setContentView(R.layout.dialog_common_edit_3_options);
        else
            setContentView(R.layout.dialog_common_message);
        // The dialog is both the target and the view source; a binding id missing from the chosen
        // layout throws here.
        ButterKnife.bind(this, this);
        setCancelable(cancelable);
        populate();
    }

    /**
     * Dismisses, then dispatches to the first non-null listener in the order input, choice,
     * simple: onDismissed for the input variant, onAccepted with the edit text for the
     * three-option variant, onNegative for the message variant.
     */
    @OnClick(R.id.text_negative)
    public void onNegative() {
        dismiss();
        if (inputListener != null)
            inputListener.onDismissed();
        else if (choiceListener != null)
            choiceListener.onAccepted(editText.getText().toString());
        else if (simpleListener != null)
            simpleListener.onNegative();
    }

    /**
     * Only the choice and message variants react; with an input listener this click just
     * dismisses.
     */
    @OnClick(R.id.text_neutral)
    public void onNeutral() {
        dismiss();
        if (choiceListener != null)
            choiceListener.onRejected(editText.getText().toString());
        else if (simpleListener != null)
            simpleListener.onNeutral();
    }

    /**
     * Passes the edit text to onItemChosen or onChanged for the two input variants and calls
     * onConfirm for the message variant.
     */
    @OnClick(R.id.text_positive)
    public void onPositive() {
        dismiss();
        if (inputListener != null)
            inputListener.onItemChosen(editText.getText().toString());
        else if (choiceListener != null)
            choiceListener.onChanged(editText.getText().toString());
        else if (simpleListener != null)
            simpleListener.onConfirm();
    }

    /**
     * The dialog argument is ignored; only the message variant is told about a cancel.
     */
    private void notifyCancel(DialogInterface dialog) {
        if (simpleListener != null)
            simpleListener.onCancel();
    }
}
