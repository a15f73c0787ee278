/*
 * Assigns the caption and both edit fields of a CommonEditMinMax when ButterKnife binds it. Each
 * lookup throws if its id is missing from the inflated tree or the view has another type.
 */
package com.syrovik.app.common.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CommonEditMinMax_ViewBinding implements Unbinder {
    private CommonEditMinMax target;

    @UiThread
    public CommonEditMinMax_ViewBinding(CommonEditMinMax target, View view) {
        this.target = target;
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        // Both edit fields must be EditText or a subclass, or the type check fails.
        target.editMin = Utils.findRequiredViewAsType(view, R.id.edit_min, "field 'editMin'", EditText.class);
        target.editMax = Utils.findRequiredViewAsType(view, R.id.edit_max, "field 'editMax'", EditText.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
