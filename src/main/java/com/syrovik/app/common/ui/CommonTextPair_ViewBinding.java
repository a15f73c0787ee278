/*
 * Assigns the start text, end text and container of a CommonTextPair when ButterKnife binds it.
 * Lookups throw on a missing id or a view of another class, and wrapping needs all three because
 * it compares their widths.
 */
package com.syrovik.app.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CommonTextPair_ViewBinding implements Unbinder {
    private CommonTextPair target;

    @UiThread
    public CommonTextPair_ViewBinding(CommonTextPair target, View view) {
        this.target = target;
        target.textStart = Utils.findRequiredViewAsType(view, R.id.text_start, "field 'textStart'", TextView.class);
        target.textEnd = Utils.findRequiredViewAsType(view, R.id.text_end, "field 'textEnd'", TextView.class);
        target.layoutMain = Utils.findRequiredViewAsType(view, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
