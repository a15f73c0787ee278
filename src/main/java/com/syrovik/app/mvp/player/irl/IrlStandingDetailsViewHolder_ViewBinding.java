/*
 * Assigns the rank text, team badge, team name, seven CommonPlayerStat columns and the position
 * arrow of an IrlStandingDetailsViewHolder from the row's view by id. Each lookup checks the view
 * against the expected class, so the arrow must be an AppCompatImageView in the layout. No click
 * handlers are set, and unbind only clears the holder reference.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.player_stat.CommonPlayerStat;

import butterknife.internal.Utils;

public class IrlStandingDetailsViewHolder_ViewBinding implements Unbinder {

    /**
     * This field is kept only so that unbind can drop it.
     */
    private IrlStandingDetailsViewHolder target;

    @UiThread
    public IrlStandingDetailsViewHolder_ViewBinding(IrlStandingDetailsViewHolder target, View source) {
        this.target = target;

        // A lookup throws when an id is missing or its view has another type, and the quoted text
        // names the field in that error.
        target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
        target.imageTeam = Utils.findRequiredViewAsType(source, R.id.image_team, "field 'imageTeam'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.statMp = Utils.findRequiredViewAsType(source, R.id.stats_mp, "field 'statMp'", CommonPlayerStat.class);
        target.statW = Utils.findRequiredViewAsType(source, R.id.stats_w, "field 'statW'", CommonPlayerStat.class);
        target.statD = Utils.findRequiredViewAsType(source, R.id.stats_d, "field 'statD'", CommonPlayerStat.class);
        target.statL = Utils.findRequiredViewAsType(source, R.id.stats_l, "field 'statL'", CommonPlayerStat.class);
        target.statGf = Utils.findRequiredViewAsType(source, R.id.stats_gf, "field 'statGf'", CommonPlayerStat.class);
        target.statGa = Utils.findRequiredViewAsType(source, R.id.stats_ga, "field 'statGa'", CommonPlayerStat.class);
        target.statGd = Utils.findRequiredViewAsType(source, R.id.stats_gd, "field 'statGd'", CommonPlayerStat.class);
        target.statPts = Utils.findRequiredViewAsType(source, R.id.stats_pts, "field 'statPts'", CommonPlayerStat.class);
        target.imagePosition = Utils.findRequiredViewAsType(source, R.id.image_position, "field 'imagePosition'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
