/*
 * Non-cancelable dialog that asks the user to accept the user content terms: checking the box
 * swaps a disabled agree button for an active one, and tapping that button saves the agreement and
 * calls the callback. Unchecking clears the saved agreement at once. The terms and policy buttons
 * open pages through PlayerViewHelper. ButterKnife binds the views in onCreate, so the fields are
 * null until the dialog is shown.
 */
package com.syrovik.app.mvp.agreement;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.prefs.PrefsStore;

import app.util.PlayerViewHelper;

import com.fcm.R;

public class UserContentAgreementDialog extends Dialog {

    @BindView(R.id.checkbox_agree) CheckBox checkBoxAgree;
    @BindView(R.id.button_agree) Button buttonAgree;
    /**
     * Shown in place of buttonAgree while the box is unchecked; only buttonAgree has a click
     * handler that saves.
     */
    @BindView(R.id.button_agree_disabled) Button buttonAgreeDisabled;

    private AppCompatActivity activity;
    private AgreementCallback agreeListener;

    public UserContentAgreementDialog(AppCompatActivity activity, AgreementCallback agreeListener) {
        super(activity, R.style.FilterDialog);

        this.activity = activity;
        this.agreeListener = agreeListener;
    }

    private void initCheckBox() {
        // The listener is attached before setChecked, so restoring a saved true state runs
        // onCheckChanged and shows the active button.
        checkBoxAgree.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onCheckChanged(compoundButton, isChecked);
        });
        checkBoxAgree.setChecked(PrefsStore.hasAgreedUsersContent());
    }

    private void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            buttonAgreeDisabled.setVisibility(View.GONE);
            buttonAgree.setVisibility(View.VISIBLE);
        }
        else {
            buttonAgreeDisabled.setVisibility(View.VISIBLE);
            buttonAgree.setVisibility(View.GONE);
            // Unchecking revokes a saved agreement right away, before any button is tapped.
            PrefsStore.saveUsersContentAgreement(false);
        }
    }

    @OnClick(R.id.button_agree)
    public void onButtonAgree() {
        PrefsStore.saveUsersContentAgreement(true);
        PrefsStore.saveUsersContentAgreementJustRevoked(false);
        // Dismisses before the callback, so the dialog is closed when the activity moves on to
        // consent.
        dismiss();

        if (agreeListener != null) {
            agreeListener.onAgreed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Back presses and outside taps do not close it; dismiss() is called only from
        // onButtonAgree.
        setCancelable(false);

        setContentView(R.layout.dialog_user_content_agreement);

        // Binding must follow setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this, this);

        // initCheckBox uses the bound views, so it has to run after binding.
        initCheckBox();
    }

    @OnClick(R.id.button_terms)
    public void onButtonTerms() {
        PlayerViewHelper.openUrl(activity, "https://www.teamplanner.example/tos");
    }

    @OnClick(R.id.button_policy)
    public void onButtonPolicy() {
        PlayerViewHelper.openUrl(activity, "https://www.teamplanner.example/privacy");
    }

    public interface AgreementCallback {
        void onAgreed();
    }
}
