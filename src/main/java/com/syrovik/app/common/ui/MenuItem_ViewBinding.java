/*
 * Fills a MenuItem's five bound view fields from a source view by id, and unbind() clears them
 * again so the views can be released.
 */
package com.syrovik.app.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class MenuItem_ViewBinding implements Unbinder {
	private MenuItem target;

	@UiThread
	public MenuItem_ViewBinding(MenuItem target, View source) {
		this.target = target;

		// Each lookup checks that the view exists and, for typed fields, casts it to the field's
		// type, failing if either check fails.
		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
		target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
		target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
		target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
		target.viewSubmenuSpace = Utils.findRequiredView(source, R.id.view_submenu_space, "field 'viewSubmenuSpace'");
	}

	@Override
	public void unbind() {
		MenuItem target = this.target;
		// A second unbind call finds target null and returns, so unbinding twice does nothing.
		if (target == null) return;
		this.target = null;

		target.image = null;
		target.text = null;
		target.layoutMain = null;
		target.imageArrow = null;
		target.viewSubmenuSpace = null;
	}
}
