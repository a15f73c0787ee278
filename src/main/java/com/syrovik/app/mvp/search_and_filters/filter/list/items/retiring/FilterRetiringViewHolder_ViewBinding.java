/*
 * Connects the retiring holder to its layout: the constructor binds layoutMain and routes the yes
 * and no views through DebounceClickListener instances to yesClicked and noClicked. unbind nulls
 * layoutMain, drops both click listeners and throws if the bindings were already cleared.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.retiring;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterRetiringViewHolder_ViewBinding implements Unbinder {
    private FilterRetiringViewHolder target;

    /**
     * Both choice views are kept here only so unbind can remove their click listeners.
     */
    private View viewTextYes;

    private View viewTextNo;

    @UiThread
    public FilterRetiringViewHolder_ViewBinding(final FilterRetiringViewHolder target, View source) {
        this.target = target;

        View view;
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.text_yes, "method 'yesClicked'");
        this.viewTextYes = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.yesClicked();
            }
        });
        // The same local variable is reused for the second view after the first has been stored in
        // viewTextYes.
        view = Utils.findRequiredView(source, R.id.text_no, "method 'noClicked'");
        this.viewTextNo = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.noClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterRetiringViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.layoutMain = null;

        // Clearing both listeners before nulling target keeps later taps from calling into a
        // released holder.
        this.viewTextYes.setOnClickListener(null);
        this.viewTextYes = null;
        this.viewTextNo.setOnClickListener(null);
        this.viewTextNo = null;

        this.target = null;
    }
}
