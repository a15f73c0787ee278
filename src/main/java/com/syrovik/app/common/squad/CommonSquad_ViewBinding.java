/*
 * Assigns CommonSquad's imageBg from the view with id image_bg under source, throwing if that view
 * is absent or not an ImageView. unbind nulls the field again and throws if it is called a second
 * time.
 */
package com.syrovik.app.common.squad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fcm.R;

public class CommonSquad_ViewBinding implements Unbinder {
    private CommonSquad target;

    @UiThread
    public CommonSquad_ViewBinding(CommonSquad target, View source) {
        this.target = target;

        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonSquad target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBg = null;
    }
}
