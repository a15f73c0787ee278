package com.syrovik.app.common.player_card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.b_2;
import app.binding.c_2;

/**
 * 球员卡的视图绑定。
 */
public class CommonPlayerCard_ViewBinding implements Unbinder {
    private CommonPlayerCard target;

    private View playerView;
    private View deleteView;
    private View pageView;

    @UiThread
    public CommonPlayerCard_ViewBinding(CommonPlayerCard target, View source) {
        this.target = target;

        target.textName = c_2.d(
                source, R.ViewIds.text_name, "field 'textName'", TextView.class);
        target.imagePlayer = c_2.a(
                playerView = c_2.c(
                        source, R.ViewIds.image_player, "field 'imagePlayer' and method 'onCardClick'"),
                R.ViewIds.image_player, "field 'imagePlayer'", ImageView.class);
        // The click target is the player image, which routes to onCardClick.
        playerView.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onCardClick();
            }
        });

        target.layoutMain = c_2.d(
                source, R.ViewIds.layout_main, "field 'layoutMain'", ViewGroup.class);
        target.textOvr = c_2.d(
                source, R.ViewIds.text_ovr, "field 'textOvr'", TextView.class);
        target.textPosition = c_2.d(source, R.ViewIds.text_position, "field 'textPosition'", TextView.class);
        target.textCaptain = c_2.d(
                source,
                R.ViewIds.text_captain,
                "field 'textCaptain'",
                TextView.class);

        target.viewCaptain = c_2.c(
                source, R.ViewIds.view_captain, "field 'viewCaptain'");
        target.imageAdd = c_2.d(source, R.ViewIds.image_add, "field 'imageAdd'", ImageView.class);
        target.viewOvr = c_2.c(
                source, R.ViewIds.view_ovr, "field 'viewOvr'");

        target.imageClub = c_2.b(source, R.ViewIds.image_club, "field 'imageClub'", ImageView.class);
        target.viewPotential = source.findViewById(R.ViewIds.view_potential);
        target.textPotential =
                c_2.b(source, R.ViewIds.text_potential, "field 'textPotential'", TextView.class);

        target.textPlayerPosition =
                c_2.b(source, R.ViewIds.text_player_position, "field 'textPlayerPosition'", TextView.class);
        target.viewPlayerPosition = source.findViewById(R.ViewIds.view_player_position);

        target.imageDelete = c_2.a(
                deleteView = source.findViewById(R.ViewIds.image_delete),
                R.ViewIds.image_delete, "field 'imageDelete'", ImageView.class);

        // The delete and page handlers are attached only when the layout has those views, matching
        // the @Optional handlers.
        if (deleteView != null) {
            deleteView.setOnClickListener(new b_2() {
                @Override
                public void b(View view) {
                    target.onImageDelete();
                }
            });
        }

        target.imagePlayerPage = c_2.a(
                pageView = source.findViewById(R.ViewIds.image_player_page),
                R.ViewIds.image_player_page, "field 'imagePlayerPage'", ImageView.class);

        if (pageView != null) {
            pageView.setOnClickListener(new b_2() {
                @Override
                public void b(View view) {
                    target.onImagePlayerPage();
                }
            });
        }

        target.layoutDragable = c_2.b(
                source, R.ViewIds.layout_dragable, "field 'layoutDragable'", ConstraintLayout.class);
        target.imagePlayerBg =
                c_2.b(source, R.ViewIds.image_player_bg, "field 'imagePlayerBg'", ImageView.class);

        target.imageNation =
                c_2.b(source, R.ViewIds.image_nation, "field 'imageNation'", ImageView.class);
        target.viewImageNationGradient =
                source.findViewById(R.ViewIds.view_nation_gradient);
    }

    /**
     * Does nothing, so the card's fields and click listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
