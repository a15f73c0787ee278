package com.syrovik.app.common.playstyles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.ViewFinder;

public class PlayStyleView_ViewBinding implements Unbinder {

    private PlayStyleView target;

    /**
     * Looks up the image and label by id in source and assigns them to the target. This is why
     * those fields are package-visible rather than private.
     */
    @UiThread
    public PlayStyleView_ViewBinding(PlayStyleView target, View source) {
        this.target = target;

        target.imagePlayStyle = ViewFinder.findViewAsType(source,
                R.id.image_play_style, "field 'imagePlayStyle'", ImageView.class);
        target.textPlayStyle = ViewFinder.findViewAsType(source,
                R.id.text_play_style, "field 'textPlayStyle'", TextView.class);
    }

}
