/*
 * Connects CommonPlayerCard's annotated fields to views in its inflated layout and wires its click
 * handlers; ButterKnife.bind(this, this) in init locates this class by name and runs its
 * constructor. Required views are looked up with findRequiredView or findRequiredViewAsType, which
 * fail when the id is missing. Optional views use findOptionalViewAsType or plain findViewById and
 * stay null when absent. Clicks on the player image, delete icon and player-page icon go through
 * DebounceClickListener to onCardClick, onImageDelete and onImagePlayerPage, the last two only
 * when their views exist.
 */
package com.syrovik.app.common.player_card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

/**
 * 球员卡的视图绑定。
 */
public class CommonPlayerCard_ViewBinding implements Unbinder {
    private CommonPlayerCard target;

    /**
     * The three views that received click listeners in the constructor.
     */
    private View playerView;
    private View deleteView;
    private View pageView;

    @UiThread
    public CommonPlayerCard_ViewBinding(CommonPlayerCard target, View source) {
        this.target = target;

        target.textName = Utils.findRequiredViewAsType(
                source, R.id.text_name, "field 'textName'", TextView.class);
        // The found view is kept in playerView before casting so the click listener can be
        // attached to it.
        target.imagePlayer = Utils.castView(
                playerView = Utils.findRequiredView(
                        source, R.id.image_player, "field 'imagePlayer' and method 'onCardClick'"),
                R.id.image_player, "field 'imagePlayer'", ImageView.class);
        // Taps reach onCardClick through onDebouncedClick rather than directly.
        playerView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onCardClick();
            }
        });

        target.layoutMain = Utils.findRequiredViewAsType(
                source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
        target.textOvr = Utils.findRequiredViewAsType(
                source, R.id.text_ovr, "field 'textOvr'", TextView.class);
        target.textPosition = Utils.findRequiredViewAsType(source, R.id.text_position, "field 'textPosition'", TextView.class);
        target.textCaptain = Utils.findRequiredViewAsType(
                source,
                R.id.text_captain,
                "field 'textCaptain'",
                TextView.class);

        target.viewCaptain = Utils.findRequiredView(
                source, R.id.view_captain, "field 'viewCaptain'");
        target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", ImageView.class);
        target.viewOvr = Utils.findRequiredView(
                source, R.id.view_ovr, "field 'viewOvr'");

        // Optional lookups from here on match the @Nullable fields, which the card checks before
        // use.
        target.imageClub = Utils.findOptionalViewAsType(source, R.id.image_club, "field 'imageClub'", ImageView.class);
        // findViewById returns null when the layout lacks the view, which matches the field's
        // @Nullable mark.
        target.viewPotential = source.findViewById(R.id.view_potential);
        target.textPotential =
                Utils.findOptionalViewAsType(source, R.id.text_potential, "field 'textPotential'", TextView.class);

        target.textPlayerPosition =
                Utils.findOptionalViewAsType(source, R.id.text_player_position, "field 'textPlayerPosition'", TextView.class);
        target.viewPlayerPosition = source.findViewById(R.id.view_player_position);

        target.imageDelete = Utils.castView(
                deleteView = source.findViewById(R.id.image_delete),
                R.id.image_delete, "field 'imageDelete'", ImageView.class);

        // The delete handler is wired only when the layout contains the icon.
        if (deleteView != null) {
            deleteView.setOnClickListener(new DebounceClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    target.onImageDelete();
                }
            });
        }

        target.imagePlayerPage = Utils.castView(
                pageView = source.findViewById(R.id.image_player_page),
                R.id.image_player_page, "field 'imagePlayerPage'", ImageView.class);

        // The player-page handler follows the same rule as the delete icon.
        if (pageView != null) {
            pageView.setOnClickListener(new DebounceClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    target.onImagePlayerPage();
                }
            });
        }

        target.layoutDragable = Utils.findOptionalViewAsType(
                source, R.id.layout_dragable, "field 'layoutDragable'", ConstraintLayout.class);
        target.imagePlayerBg =
                Utils.findOptionalViewAsType(source, R.id.image_player_bg, "field 'imagePlayerBg'", ImageView.class);

        target.imageNation =
                Utils.findOptionalViewAsType(source, R.id.image_nation, "field 'imageNation'", ImageView.class);
        target.viewImageNationGradient =
                source.findViewById(R.id.view_nation_gradient);
    }

    @Override
    public void unbind() {
    }
}
