/*
 * ButterKnife binding for AgreementDialog: it looks up the required text_agreement TextView, which
 * throws if the view is absent, and unbind() does nothing.
 */
package com.syrovik.app.mvp.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fcm.R;

public class AgreementDialog_ViewBinding implements Unbinder {
    @UiThread
    public AgreementDialog_ViewBinding(AgreementDialog target, View source) {
        TextView textAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'textAgreement'", TextView.class);
        // AgreementDialog has no field to hold this view, so binding always fails.
        throw null;
    }

    @Override
    public void unbind() {
    }
}
