/*
 * Assigns the five stat widgets and the background image of an IrlEuroViewHolder from the row's
 * view by id, checking each against its expected type. No click handlers are set, and unbind only
 * clears the holder reference.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.CommonPlayerStatWithImage;

import butterknife.internal.Utils;

public class IrlEuroViewHolder_ViewBinding implements Unbinder {

    private IrlEuroViewHolder target;

    @UiThread
    public IrlEuroViewHolder_ViewBinding(IrlEuroViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that message.
        target.statMatches = Utils.findRequiredViewAsType(source, R.id.common_stat_matches, "field 'statMatches'", CommonPlayerStatWithImage.class);
        target.statGoals = Utils.findRequiredViewAsType(source, R.id.common_stat_goals, "field 'statGoals'", CommonPlayerStatWithImage.class);
        target.statAssists = Utils.findRequiredViewAsType(source, R.id.common_stat_assists, "field 'statAssists'", CommonPlayerStatWithImage.class);
        target.statYellow = Utils.findRequiredViewAsType(source, R.id.common_stat_yellow, "field 'statYellow'", CommonPlayerStatWithImage.class);
        target.statRed = Utils.findRequiredViewAsType(source, R.id.common_stat_red, "field 'statRed'", CommonPlayerStatWithImage.class);
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
