/*
 * ButterKnife binding for CommonProgress: the constructor resolves nine child views under the
 * source view (name and value text, progress bar, star row and five star images) into the target's
 * fields, and unbind releases them.
 */
package com.syrovik.app.common.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CommonProgress_ViewBinding implements Unbinder {

    private CommonProgress target;

    @UiThread
    public CommonProgress_ViewBinding(CommonProgress target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing under the source view, so the inflated layout
        // must provide all nine views, including the star views when stars are never shown.
        target.textName = Utils.findRequiredViewAsType(source,
                R.id.text_name, "field 'textName'", TextView.class);
        target.textValue = Utils.findRequiredViewAsType(source,
                R.id.text_value, "field 'textValue'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The star row is typed only as ViewGroup, so any container view satisfies this lookup.
        target.layoutStars = Utils.findRequiredViewAsType(source,
                R.id.layout_stars, "field 'layoutStars'", ViewGroup.class);
        target.imageStar1 = Utils.findRequiredViewAsType(source,
                R.id.image_star_1, "field 'imageStar1'", ImageView.class);
        target.imageStar2 = Utils.findRequiredViewAsType(source,
                R.id.image_star_2, "field 'imageStar2'", ImageView.class);
        target.imageStar3 = Utils.findRequiredViewAsType(source,
                R.id.image_star_3, "field 'imageStar3'", ImageView.class);
        target.imageStar4 = Utils.findRequiredViewAsType(source,
                R.id.image_star_4, "field 'imageStar4'", ImageView.class);
        target.imageStar5 = Utils.findRequiredViewAsType(source,
                R.id.image_star_5, "field 'imageStar5'", ImageView.class);
    }


    @Override

    public void unbind() {

    
    CommonProgress target = this.target;

    
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    // The target is detached before its fields are cleared, and the local copy is used for the
    // remaining assignments.
    this.target = null;


    
    target.textName = null;

    
    target.textValue = null;

    
    target.progressBar = null;

    
    target.layoutStars = null;

    
    target.imageStar1 = null;

    
    target.imageStar2 = null;

    
    target.imageStar3 = null;

    
    target.imageStar4 = null;

    
    target.imageStar5 = null;

    }
}
