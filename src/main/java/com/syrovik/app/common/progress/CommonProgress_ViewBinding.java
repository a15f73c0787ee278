package com.syrovik.app.common.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.ViewFinder;

public class CommonProgress_ViewBinding implements Unbinder {

    private CommonProgress target;

    /**
     * Binds the label, number text, bar, star row and five star images by id. setValue treats
     * imageStar1..5 as stars 1 to 5, so each must stay tied to image_star_1..5 in the same order.
     */
    @UiThread
    public CommonProgress_ViewBinding(CommonProgress target, View source) {
        this.target = target;

        target.textName = ViewFinder.findViewAsType(source,
                R.id.text_name, "field 'textName'", TextView.class);
        target.textValue = ViewFinder.findViewAsType(source,
                R.id.text_value, "field 'textValue'", TextView.class);
        target.progressBar = ViewFinder.findViewAsType(source,
                R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.layoutStars = ViewFinder.findViewAsType(source,
                R.id.layout_stars, "field 'layoutStars'", ViewGroup.class);
        target.imageStar1 = ViewFinder.findViewAsType(source,
                R.id.image_star_1, "field 'imageStar1'", ImageView.class);
        target.imageStar2 = ViewFinder.findViewAsType(source,
                R.id.image_star_2, "field 'imageStar2'", ImageView.class);
        target.imageStar3 = ViewFinder.findViewAsType(source,
                R.id.image_star_3, "field 'imageStar3'", ImageView.class);
        target.imageStar4 = ViewFinder.findViewAsType(source,
                R.id.image_star_4, "field 'imageStar4'", ImageView.class);
        target.imageStar5 = ViewFinder.findViewAsType(source,
                R.id.image_star_5, "field 'imageStar5'", ImageView.class);
    }

}
