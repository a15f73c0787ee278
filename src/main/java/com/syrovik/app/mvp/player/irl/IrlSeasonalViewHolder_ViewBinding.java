/*
 * Assigns the eight stat widgets of an IrlSeasonalViewHolder from the row's view by id, checking
 * each against CommonPlayerStatWithImage. No click handlers are set, and unbind only clears the
 * holder reference.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.CommonPlayerStatWithImage;

import butterknife.internal.Utils;

public class IrlSeasonalViewHolder_ViewBinding implements Unbinder {

    /**
     * This field is kept only so that unbind can clear it.
     */
    private IrlSeasonalViewHolder target;

    @UiThread
    public IrlSeasonalViewHolder_ViewBinding(IrlSeasonalViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, and the quoted text names
        // the field in that error.
        target.statMatches = Utils.findRequiredViewAsType(source, R.id.common_stat_matches, "field 'statMatches'", CommonPlayerStatWithImage.class);
        target.statGoals = Utils.findRequiredViewAsType(source, R.id.common_stat_goals, "field 'statGoals'", CommonPlayerStatWithImage.class);
        target.statAssists = Utils.findRequiredViewAsType(source, R.id.common_stat_assists, "field 'statAssists'", CommonPlayerStatWithImage.class);
        target.statOwnGoals = Utils.findRequiredViewAsType(source, R.id.common_stat_own_goals, "field 'statOwnGoals'", CommonPlayerStatWithImage.class);
        target.statYellow = Utils.findRequiredViewAsType(source, R.id.common_stat_yellow, "field 'statYellow'", CommonPlayerStatWithImage.class);
        target.statRed = Utils.findRequiredViewAsType(source, R.id.common_stat_red, "field 'statRed'", CommonPlayerStatWithImage.class);
        target.statSubIn = Utils.findRequiredViewAsType(source, R.id.common_stat_sub_in, "field 'statSubIn'", CommonPlayerStatWithImage.class);
        target.statSubOut = Utils.findRequiredViewAsType(source, R.id.common_stat_sub_out, "field 'statSubOut'", CommonPlayerStatWithImage.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
