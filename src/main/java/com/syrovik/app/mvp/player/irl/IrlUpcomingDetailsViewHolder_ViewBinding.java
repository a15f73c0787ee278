/*
 * Binds the six text and image views of IrlUpcomingDetailsViewHolder from a root view and releases
 * them again. The constructor looks up each view by id and type and stores it in the holder's
 * matching field. unbind drops the stored holder first and then nulls those fields, so any later
 * unbind returns at once.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fcm.R;

public class IrlUpcomingDetailsViewHolder_ViewBinding implements Unbinder {

    private IrlUpcomingDetailsViewHolder target;

    @UiThread
    public IrlUpcomingDetailsViewHolder_ViewBinding(IrlUpcomingDetailsViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so the layout must contain all six views.
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
        target.textHome = Utils.findRequiredViewAsType(source, R.id.text_home, "field 'textHome'", TextView.class);
        target.textAway = Utils.findRequiredViewAsType(source, R.id.text_away, "field 'textAway'", TextView.class);
        target.textLeague = Utils.findRequiredViewAsType(source, R.id.text_league, "field 'textLeague'", TextView.class);
        target.imageHome = Utils.findRequiredViewAsType(source, R.id.image_home, "field 'imageHome'", ImageView.class);
        target.imageAway = Utils.findRequiredViewAsType(source, R.id.image_away, "field 'imageAway'", ImageView.class);
    }

    @Override
    public void unbind() {
        IrlUpcomingDetailsViewHolder target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target before the fields makes unbind run its body at most once.
        this.target = null;
        target.textDate = null;
        target.textHome = null;
        target.textAway = null;
        target.textLeague = null;
        target.imageHome = null;
        target.imageAway = null;
    }
}
