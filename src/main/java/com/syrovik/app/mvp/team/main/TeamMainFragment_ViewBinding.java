/*
 * Connects a TeamMainFragment to its inflated layout: the constructor looks up each bound view by
 * id under the given root and stores it in the matching fragment field, and unbind sets those same
 * fields back to null. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * and its message names the field. The ids, fields and types here must match the @BindView fields
 * in TeamMainFragment, so adding or renaming a bound view means changing both places.
 */
package com.syrovik.app.mvp.team.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.squad.CommonSquad;
import com.syrovik.app.common.ui.CommonTextPair;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public class TeamMainFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled; it becomes null once unbind has run, which is how a second
     * unbind is detected.
     */
    private TeamMainFragment target;

    /**
     * Marked to run on the UI thread. Every view is assigned before the constructor returns, so
     * the fragment can use any of them right after binding.
     */
    @UiThread
    public TeamMainFragment_ViewBinding(TeamMainFragment target, View source) {
        this.target = target;

        // The string argument is only used in the error message when a lookup fails.
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
        target.squad = Utils.findRequiredViewAsType(source, R.id.squad, "field 'squad'", CommonSquad.class);
        target.textOvr = Utils.findRequiredViewAsType(source, R.id.text_ovr, "field 'textOvr'", TextView.class);
        target.textAtt = Utils.findRequiredViewAsType(source, R.id.text_att, "field 'textAtt'", TextView.class);
        target.textMid = Utils.findRequiredViewAsType(source, R.id.text_mid, "field 'textMid'", TextView.class);
        target.textDef = Utils.findRequiredViewAsType(source, R.id.text_def, "field 'textDef'", TextView.class);
        target.textWorth = Utils.findRequiredViewAsType(source, R.id.text_worth, "field 'textWorth'", TextView.class);
        target.textBudget = Utils.findRequiredViewAsType(source, R.id.text_budget, "field 'textBudget'", TextView.class);
        target.layoutTakersTable = Utils.findRequiredViewAsType(source, R.id.layout_takers_table, "field 'layoutTakersTable'", ViewGroup.class);
        target.textFreeKickTaker = Utils.findRequiredViewAsType(source, R.id.text_pair_free_kick_taker, "field 'textFreeKickTaker'", CommonTextPair.class);
        target.textRightFreeKickTaker = Utils.findRequiredViewAsType(source, R.id.text_pair_right_free_kick_taker, "field 'textRightFreeKickTaker'", CommonTextPair.class);
        target.textLeftFreeKickTaker = Utils.findRequiredViewAsType(source, R.id.text_pair_left_free_kick_taker, "field 'textLeftFreeKickTaker'", CommonTextPair.class);
        target.textLongKickTaker = Utils.findRequiredViewAsType(source, R.id.text_pair_long_kick_taker, "field 'textLongKickTaker'", CommonTextPair.class);
        target.textRightCornerKickTaker = Utils.findRequiredViewAsType(source, R.id.text_pair_right_corner_kick_taker, "field 'textRightCornerKickTaker'", CommonTextPair.class);
        target.textLeftCornerKickTaker = Utils.findRequiredViewAsType(source, R.id.text_pair_left_corner_kick_taker, "field 'textLeftCornerKickTaker'", CommonTextPair.class);
        target.textPenaltyTaker = Utils.findRequiredViewAsType(source, R.id.text_pair_penalty_taker, "field 'textPenaltyTaker'", CommonTextPair.class);
        target.textFounded = Utils.findRequiredViewAsType(source, R.id.text_founded, "field 'textFounded'", TextView.class);
        target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);

        // Both middle ad containers are bound whether or not ads will be shown; showAds decides
        // which one becomes visible.
        target.layoutMiddelAdAddaptr = Utils.findRequiredViewAsType(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'", ViewGroup.class);
        target.layoutMiddelAdAdmob = Utils.findRequiredViewAsType(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'", AdView.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", ViewGroup.class);
        target.layoutAdsMain = Utils.findRequiredViewAsType(source, R.id.layout_middle_size_ad_main, "field 'layoutAdsMain'", ViewGroup.class);
    }

    /**
     * Clears the stored target first, then nulls every bound field on it; a second call throws
     * IllegalStateException instead of touching a fragment it no longer holds.
     */
    @Override
    public void unbind() {
        TeamMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMain = null;
        target.squad = null;
        target.textOvr = null;
        target.textAtt = null;
        target.textMid = null;
        target.textDef = null;
        target.textWorth = null;
        target.textBudget = null;
        target.layoutTakersTable = null;
        target.textFreeKickTaker = null;
        target.textRightFreeKickTaker = null;
        target.textLeftFreeKickTaker = null;
        target.textLongKickTaker = null;
        target.textRightCornerKickTaker = null;
        target.textLeftCornerKickTaker = null;
        target.textPenaltyTaker = null;
        target.textFounded = null;
        target.textId = null;

        target.layoutMiddelAdAddaptr = null;
        target.layoutMiddelAdAdmob = null;
        target.layoutAds = null;
        target.layoutAdsMain = null;
    }

}
