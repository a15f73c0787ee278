/*
 * Binds the four views of a stat changelog row into a ChangeLogStatViewHolder and releases them on
 * unbind. Lookups throw during construction if an id is absent or of the wrong type. unbind nulls
 * the stored target before clearing the fields, so a second call throws.
 */
package com.syrovik.app.mvp.player.changelog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class ChangeLogStatViewHolder_ViewBinding implements Unbinder {
    private ChangeLogStatViewHolder target;

    @UiThread
    public ChangeLogStatViewHolder_ViewBinding(ChangeLogStatViewHolder target, View source) {
        this.target = target;

        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textOld = Utils.findRequiredViewAsType(source, R.id.text_old, "field 'textOld'", TextView.class);
        target.textNew = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'textNew'", TextView.class);
        // imageChange must be an AppCompatImageView in the layout, or the typed lookup throws.
        target.imageChange = Utils.findRequiredViewAsType(source, R.id.image_change, "field 'imageChange'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeLogStatViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textName = null;
        target.textOld = null;
        target.textNew = null;
        target.imageChange = null;
    }
}
