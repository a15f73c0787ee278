/*
 * ButterKnife binding for UserContentAgreementDialog: it fills the checkbox and both agree-button
 * fields from the source view and wires the agree, terms and policy buttons to the dialog's click
 * methods through debouncing listeners. Each lookup throws if its view is missing from the layout.
 * The clicked views are kept in fields, but unbind() does nothing, so the fields and listeners
 * stay set.
 */
package com.syrovik.app.mvp.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;

public class UserContentAgreementDialog_ViewBinding implements Unbinder {
    private UserContentAgreementDialog target;

    private View viewButtonAgree;
    private View viewButtonTerms;
    private View viewButtonPolicy;

    @UiThread
    public UserContentAgreementDialog_ViewBinding(final UserContentAgreementDialog target, View source) {
        this.target = target;

        View view;
        target.checkBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'checkBoxAgree'", CheckBox.class);
        // findRequiredView then castView, rather than one typed lookup, because the same view is
        // both stored on the dialog and given a click listener.
        view = Utils.findRequiredView(source, R.id.button_agree, "field 'buttonAgree' and method 'onButtonAgree'");
        target.buttonAgree = Utils.castView(view, R.id.button_agree, "field 'buttonAgree'", Button.class);
        viewButtonAgree = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so one burst
        // of taps runs onButtonAgree once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonAgree();
            }
        });
        target.buttonAgreeDisabled = Utils.findRequiredViewAsType(source, R.id.button_agree_disabled, "field 'buttonAgreeDisabled'", Button.class);
        // The terms and policy buttons only get click handlers and are not stored on the dialog.
        view = Utils.findRequiredView(source, R.id.button_terms, "method 'onButtonTerms'");
        viewButtonTerms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonTerms();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_policy, "method 'onButtonPolicy'");
        viewButtonPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonPolicy();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
