/*
 * Binds the single version text view of a changelog version row into its holder and clears it on
 * unbind. A missing or wrongly typed view fails at construction, and a second unbind throws
 * because the target is already null.
 */
package com.syrovik.app.mvp.player.changelog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class ChangeLogVersionViewHolder_ViewBinding implements Unbinder {
    private ChangeLogVersionViewHolder target;

    @UiThread
    public ChangeLogVersionViewHolder_ViewBinding(ChangeLogVersionViewHolder target, View source) {
        this.target = target;

        target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeLogVersionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textVersion = null;
    }
}
