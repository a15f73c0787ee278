package com.syrovik.app.common.player_card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.c_2;

/**
 * All views are bound with c_2.d or c_2.c, and no click handlers are wired here. The delete click
 * is set in setDeleteAction. unbind() does nothing.
 */
public class ComparePlayerCard_ViewBinding implements Unbinder {
    private ComparePlayerCard target;

    @UiThread
    public ComparePlayerCard_ViewBinding(ComparePlayerCard target, View source) {
        this.target = target;

        target.textName = c_2.d(
                source, R.ViewIds.text_name, "field 'textName'", TextView.class);
        target.imagePlayer = c_2.d(source, R.ViewIds.image_player, "field 'imagePlayer'", ImageView.class);
        target.layoutMain = c_2.d(
                source, R.ViewIds.layout_main, "field 'layoutMain'", ViewGroup.class);
        target.textPosition = c_2.d(
                source,
                R.ViewIds.text_position,
                "field 'textPosition'",
                TextView.class);

        target.viewPosition = c_2.c(
                source, R.ViewIds.view_position, "field 'viewPosition'");
        target.imageAdd = c_2.d(
                source, R.ViewIds.image_add, "field 'imageAdd'", ImageView.class);
        target.imageTeam = c_2.d(
                source, R.ViewIds.image_team, "field 'imageTeam'", ImageView.class);
        target.imageDelete = c_2.d(
                source, R.ViewIds.image_delete, "field 'imageDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
