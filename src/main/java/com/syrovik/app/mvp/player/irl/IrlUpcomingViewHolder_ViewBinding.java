/*
 * Binds the name label and nested RecyclerView of IrlUpcomingViewHolder from its root view, and
 * nulls them on unbind. unbind drops the stored holder before clearing the fields, so calls after
 * the first do nothing.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fcm.R;

public class IrlUpcomingViewHolder_ViewBinding implements Unbinder {

    private IrlUpcomingViewHolder target;

    @UiThread
    public IrlUpcomingViewHolder_ViewBinding(IrlUpcomingViewHolder target, View source) {
        this.target = target;
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        // A missing id or a view of another type makes this lookup throw.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IrlUpcomingViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.textName = null;
        target.recycler = null;
    }
}
