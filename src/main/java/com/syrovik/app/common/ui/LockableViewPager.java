/*
 * Lets ViewPager swiping be turned off. While swipeLocked is set, the scroll check and both touch
 * handlers return false without calling the parent. When unlocked, any IllegalArgumentException
 * from the parent is caught and reported as false.
 */
package com.syrovik.app.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

	private boolean swipeLocked;

	@Override
	public boolean canScrollHorizontally(int direction) {
		if(swipeLocked)
			return false;
		try {
			return super.canScrollHorizontally(direction);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Not intercepting while locked leaves each touch to the child pages.
		if(swipeLocked)
			return false;
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(swipeLocked)
			return false;
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	public LockableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean getSwipeLocked() {
		return swipeLocked;
	}

	public void setSwipeLocked(boolean swipeLocked) {
		this.swipeLocked = swipeLocked;
	}
}
