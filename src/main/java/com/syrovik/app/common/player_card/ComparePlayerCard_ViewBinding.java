/*
 * Assigns each of ComparePlayerCard's @BindView fields from the inflated layout when
 * ButterKnife.bind runs in init. Every lookup is required, so the card's layout has to contain all
 * eight ids, otherwise binding fails during construction.
 */
package com.syrovik.app.common.player_card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

/**
 * All views are bound with Utils.findRequiredViewAsType or Utils.findRequiredView, and no click
 * handlers are wired here. The delete click is set in setDeleteAction. unbind() does nothing.
 */
public class ComparePlayerCard_ViewBinding implements Unbinder {
    /**
     * Stored at construction and not read again in the shown code.
     */
    private ComparePlayerCard target;

    @UiThread
    public ComparePlayerCard_ViewBinding(ComparePlayerCard target, View source) {
        this.target = target;

        target.textName = Utils.findRequiredViewAsType(
                source, R.id.text_name, "field 'textName'", TextView.class);
        target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
        target.layoutMain = Utils.findRequiredViewAsType(
                source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
        target.textPosition = Utils.findRequiredViewAsType(
                source,
                R.id.text_position,
                "field 'textPosition'",
                TextView.class);

        target.viewPosition = Utils.findRequiredView(
                source, R.id.view_position, "field 'viewPosition'");
        target.imageAdd = Utils.findRequiredViewAsType(
                source, R.id.image_add, "field 'imageAdd'", ImageView.class);
        target.imageTeam = Utils.findRequiredViewAsType(
                source, R.id.image_team, "field 'imageTeam'", ImageView.class);
        // image_delete is required here, unlike in CommonPlayerCard, where the delete icon is
        // optional.
        target.imageDelete = Utils.findRequiredViewAsType(
                source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
