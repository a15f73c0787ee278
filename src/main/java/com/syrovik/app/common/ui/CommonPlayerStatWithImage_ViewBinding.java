/*
 * Assigns the name, value and image views of a CommonPlayerStatWithImage when ButterKnife binds
 * it, throwing if any of the three ids is missing or belongs to a view of another class. Only
 * views are wired here; imageLoader comes from the app component.
 */
package com.syrovik.app.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CommonPlayerStatWithImage_ViewBinding implements Unbinder {
    private CommonPlayerStatWithImage target;

    @UiThread
    public CommonPlayerStatWithImage_ViewBinding(CommonPlayerStatWithImage target, View view) {
        this.target = target;
        target.textName = Utils.findRequiredViewAsType(view, R.id.text_name, "field 'textName'", TextView.class);
        target.textValue = Utils.findRequiredViewAsType(view, R.id.text_value, "field 'textValue'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
