/*
 * Builds one menu row in code. The constructor inflates the row layout into itself, binds the
 * child views, then applies XML attributes for label, icon, arrow and submenu spacer, so binding
 * must come first. setCollapsed stores a flag and turns the arrow 180 degrees, and setColor tints
 * label and icon alike.
 */
package com.syrovik.app.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;

import app.di.ResourceIds;

import app.util.PlayerViewHelper;

public class MenuItem extends RelativeLayout {

	@BindView(R.id.image)
	AppCompatImageView image;
	@BindView(R.id.image_arrow)
	ImageView imageArrow;
	@BindView(R.id.text)
	TextView text;
	@BindView(R.id.layout_main)
	ViewGroup layoutMain;
	@BindView(R.id.view_submenu_space)
	View viewSubmenuSpace;

	/**
	 * Starts false with the arrow at 0 degrees; only setCollapsed changes it.
	 */
	private boolean collapsed = false;

	public MenuItem(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
		applyAttributes(context, attrs);
	}

	private void inflateLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.menu_item, this, true);
		// Binding after inflation fills the @BindView fields from the newly added children.
		ButterKnife.bind(this, this);
	}

	private void applyAttributes(Context context, AttributeSet attrs) {
		// Without XML attributes the row keeps the layout's own defaults.
		if(attrs == null) return;
		// Indices into the menu item styleable: 23 text, 21 image, 20 arrow flag, 22 submenu space flag
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.menuItemAttrs, 0, 0);
		// Each read has its own try, so one failure leaves the other attributes applied.
		try {
			text.setText(typedArray.getString(23));
		} catch (Exception ignored) {
		}
		try {
			image.setImageDrawable(typedArray.getDrawable(21));
		} catch (Exception ignored) {
		}
		try {
			// A missing flag reads as false, which hides the arrow.
			if(typedArray.getBoolean(20, false))
				imageArrow.setVisibility(VISIBLE);
			else
				imageArrow.setVisibility(GONE);
		} catch (Exception ignored) {
		}
		try {
			if (typedArray.getBoolean(22, false))
				viewSubmenuSpace.setVisibility(VISIBLE);
			else
				viewSubmenuSpace.setVisibility(GONE);
		} catch (Exception ignored) {
		}
		typedArray.recycle();
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
		if(collapsed)
			imageArrow.setRotation(180);
		else
			imageArrow.setRotation(0);
	}

	public void setColor(int color) {
		text.setTextColor(color);
		PlayerViewHelper.setTint(image, color);
	}

	public boolean isCollapsed() {
		return collapsed;
	}
}
