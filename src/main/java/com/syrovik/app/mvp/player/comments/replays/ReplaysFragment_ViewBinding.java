/*
 * Connects a ReplaysFragment to its inflated layout. It looks up the recycler, progress bar and
 * keyboard spacer by id and assigns them to the fragment's fields. It routes taps on the back icon
 * and the title through DebounceClickListener to onBack and onTitle. unbind drops the fragment
 * reference.
 */
package com.syrovik.app.mvp.player.comments.replays;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class ReplaysFragment_ViewBinding implements Unbinder {

    private ReplaysFragment target;

    /**
     * These fields hold the views that carry the two click listeners.
     */
    private View viewImageBack;

    private View viewLayoutTitle;

    @UiThread
    public ReplaysFragment_ViewBinding(final ReplaysFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when the id is missing from the layout, and the quoted
        // text names the field or method in that error.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.viewKeyboardUp = Utils.findRequiredView(source, R.id.view_keyboard_up, "field 'viewKeyboardUp'");
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onBack'");
        viewImageBack = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title, "method 'onTitle'");
        viewLayoutTitle = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onTitle();
            }
        });
    }

    @Override
    public void unbind() {
        target = null;
    }
}
