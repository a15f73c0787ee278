/*
 * Binds the nine views of a changelog info row into a ChangeLogInfoViewHolder's fields and clears
 * them again on unbind. The constructor looks up every id in the given root and fails at once if
 * one is missing or of the wrong class. unbind may be called only once: it nulls the stored target
 * first, so a repeat call throws instead of clearing a second time. No click listeners are set
 * here, so unbinding only drops view references.
 */
package com.syrovik.app.mvp.player.changelog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class ChangeLogInfoViewHolder_ViewBinding implements Unbinder {
    private ChangeLogInfoViewHolder target;

    @UiThread
    public ChangeLogInfoViewHolder_ViewBinding(ChangeLogInfoViewHolder target, View source) {
        this.target = target;

        target.textNameRemoved = Utils.findRequiredViewAsType(source, R.id.text_name_removed, "field 'textNameRemoved'", TextView.class);
        target.textValueRemoved = Utils.findRequiredViewAsType(source, R.id.text_value_removed, "field 'textValueRemoved'", TextView.class);
        target.textNameAdded = Utils.findRequiredViewAsType(source, R.id.text_name_added, "field 'textNameAdded'", TextView.class);
        target.textValueAdded = Utils.findRequiredViewAsType(source, R.id.text_value_added, "field 'textValueAdded'", TextView.class);
        target.layoutFullInfo = Utils.findRequiredViewAsType(source, R.id.layout_full_info, "field 'layoutFullInfo'", ViewGroup.class);
        target.textFullInfoName = Utils.findRequiredViewAsType(source, R.id.text_full_info_name, "field 'textFullInfoName'", TextView.class);
        target.textOldFullInfoValue = Utils.findRequiredViewAsType(source, R.id.text_old_full_info_value, "field 'textOldFullInfoValue'", TextView.class);
        target.textNewFullInfoValue = Utils.findRequiredViewAsType(source, R.id.text_new_full_info_value, "field 'textNewFullInfoValue'", TextView.class);
        // imageArrow is typed as AppCompatImageView, so the layout must use that class or a
        // subclass under this id, or the cast check throws.
        target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeLogInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes this binding unusable afterwards, even if the
        // holder is bound again through a new binding object.
        this.target = null;

        target.textNameRemoved = null;
        target.textValueRemoved = null;
        target.textNameAdded = null;
        target.textValueAdded = null;
        target.layoutFullInfo = null;
        target.textFullInfoName = null;
        target.textOldFullInfoValue = null;
        target.textNewFullInfoValue = null;
        target.imageArrow = null;
    }
}
