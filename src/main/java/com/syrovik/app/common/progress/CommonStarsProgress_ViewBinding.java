/*
 * ButterKnife binding for CommonStarsProgress that assigns the five star ImageViews found under
 * the source view to the target's fields and clears them on unbind.
 */
package com.syrovik.app.common.progress;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CommonStarsProgress_ViewBinding implements Unbinder {

    private CommonStarsProgress target;

    @UiThread
    public CommonStarsProgress_ViewBinding(CommonStarsProgress target, View source) {
        this.target = target;

        // These ids are the same star ids that CommonProgress binds; each lookup throws if its id
        // is missing under the source view.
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

    
    CommonStarsProgress target = this.target;

    
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    this.target = null;


    
    // After the fields are cleared, setValue would fail on the null star references.
    target.imageStar1 = null;

    
    target.imageStar2 = null;

    
    target.imageStar3 = null;

    
    target.imageStar4 = null;

    
    target.imageStar5 = null;

    }
}
