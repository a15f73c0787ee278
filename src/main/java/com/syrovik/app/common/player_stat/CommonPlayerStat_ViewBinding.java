/*
 * ButterKnife binding for CommonPlayerStat: the constructor looks up the name and value TextViews
 * under the source view and assigns them to the target's fields, and unbind clears them.
 */
package com.syrovik.app.common.player_stat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CommonPlayerStat_ViewBinding implements Unbinder {

    private CommonPlayerStat target;

    @UiThread
    public CommonPlayerStat_ViewBinding(CommonPlayerStat target, View source) {
        this.target = target;

        target.textName = Utils.findRequiredViewAsType(source,
                R.id.text_name, "field 'textName'", TextView.class);
        target.textValue = Utils.findRequiredViewAsType(source,
                R.id.text_value, "field 'textValue'", TextView.class);
    }


    @Override

    public void unbind() {

    
    CommonPlayerStat target = this.target;

    
    // A second unbind call fails here because the first call nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    this.target = null;


    
    target.textName = null;

    
    target.textValue = null;

    }
}
