/*
 * Binds the club row holder's views by id and clears them again on unbind. The root layout, badge
 * image and name text are required lookups, while the divider is optional and may be null.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.fcm.R;

public class FilterChooserClubItemViewHolder_ViewBinding implements Unbinder {
    private FilterChooserClubItemViewHolder target;

    @UiThread
    public FilterChooserClubItemViewHolder_ViewBinding(FilterChooserClubItemViewHolder target,
                                                       View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'rootLayout'", RelativeLayout.class);
        // Unlike the divider, the badge image must exist in the layout for binding to succeed.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'iconImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'nameTextView'", TextView.class);
        target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterChooserClubItemViewHolder target = this.target;
        // A second unbind fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.iconImageView = null;
        target.nameTextView = null;
        target.divider = null;
    }
}
