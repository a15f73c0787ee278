/*
 * Assigns the icon, label and container views of a CommonTextAndIcon when ButterKnife binds it.
 * Each lookup throws if its id is missing or the view is not of the listed class; the container
 * may be any ViewGroup.
 */
package com.syrovik.app.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CommonTextAndIcon_ViewBinding implements Unbinder {
    private CommonTextAndIcon target;

    @UiThread
    public CommonTextAndIcon_ViewBinding(CommonTextAndIcon target, View view) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", AppCompatImageView.class);
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        target.layoutMain = Utils.findRequiredViewAsType(view, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
