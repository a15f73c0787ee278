/*
 * Connects AddedFilterView's annotated field and click handler to the views of its inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by id; the
 * description string names the field or method in the error raised if the view is absent. unbind
 * clears the fields and the click listener, and it may run only once.
 */
package com.syrovik.app.mvp.search_and_filters.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;

public class AddedFilterView_ViewBinding implements Unbinder {
    private AddedFilterView target;

    private View viewLayoutMain;

    @UiThread
    public AddedFilterView_ViewBinding(final AddedFilterView target, View source) {
        this.target = target;

        View view;
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.added_filter_item_text, "field 'nameTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'removeClicked'");
        target.layoutMain = Utils.castView(view, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
        viewLayoutMain = view;
        // The debouncing listener ignores rapid repeated clicks, so a quick double tap reports
        // only one removal.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.removeClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddedFilterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
        target.layoutMain = null;

        // The listener is removed so the view stops calling back into the cleared target.
        viewLayoutMain.setOnClickListener(null);
        viewLayoutMain = null;
    }
}
