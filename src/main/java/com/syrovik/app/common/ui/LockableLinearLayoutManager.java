/*
 * Lets a list's vertical scrolling be switched off and on: lock() sets a flag that
 * canScrollVertically() checks before asking the parent manager.
 */
package com.syrovik.app.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LockableLinearLayoutManager extends LinearLayoutManager {

	private boolean locked = false;

	public LockableLinearLayoutManager(Context context) {
		super(context);
	}

	public LockableLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void lock() {
		locked = true;
	}

	public void unlock() {
		locked = false;
	}

	@Override
	public boolean canScrollVertically() {
		// While locked this is false in any orientation; when unlocked, a horizontal manager still
		// gets false from the parent.
		return !locked && super.canScrollVertically();
	}
}
