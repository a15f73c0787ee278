/*
 * ButterKnife binding for PlayStyleView that assigns the play-style ImageView and TextView found
 * under the source view, and nulls both on unbind.
 */
package com.syrovik.app.common.playstyles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class PlayStyleView_ViewBinding implements Unbinder {

    private PlayStyleView target;

    @UiThread
    public PlayStyleView_ViewBinding(PlayStyleView target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent under the source view, so the inflated layout
        // must define both views.
        target.imagePlayStyle = Utils.findRequiredViewAsType(source,
                R.id.image_play_style, "field 'imagePlayStyle'", ImageView.class);
        target.textPlayStyle = Utils.findRequiredViewAsType(source,
                R.id.text_play_style, "field 'textPlayStyle'", TextView.class);
    }


    @Override

    public void unbind() {

    
    PlayStyleView target = this.target;

    
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    this.target = null;


    
    target.imagePlayStyle = null;

    
    target.textPlayStyle = null;

    }
}
