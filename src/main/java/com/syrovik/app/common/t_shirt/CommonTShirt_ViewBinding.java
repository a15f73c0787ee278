/*
 * Fills the four view fields of a CommonTShirt from its inflated view tree when ButterKnife binds
 * it. Each lookup throws if the id is absent or the view has another class, so the layout must
 * keep all four ids with matching view types.
 */
package com.syrovik.app.common.t_shirt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CommonTShirt_ViewBinding implements Unbinder {
    private CommonTShirt target;

    @UiThread
    public CommonTShirt_ViewBinding(CommonTShirt target, View view) {
        this.target = target;
        // The quoted text names the field in the exception message when that lookup fails.
        target.imageMain = Utils.findRequiredViewAsType(view, R.id.image_rpp_main, "field 'imageMain'", AppCompatImageView.class);
        target.imageLines = Utils.findRequiredViewAsType(view, R.id.image_rpp_lines, "field 'imageLines'", AppCompatImageView.class);
        target.textPosition = Utils.findRequiredViewAsType(view, R.id.text_position, "field 'textPosition'", TextView.class);
        target.textValue = Utils.findRequiredViewAsType(view, R.id.text_value, "field 'textValue'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
