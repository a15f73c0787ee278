/*
 * Dialog subclass whose only constructor passes null to Dialog and which adds no members.
 */
package com.syrovik.app.mvp.agreement;

import android.app.Dialog;

public class AgreementDialog extends Dialog {
    protected AgreementDialog() {
        super(null);
    }
}
