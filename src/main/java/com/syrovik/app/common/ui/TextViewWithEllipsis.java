package com.syrovik.app.common.ui;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewWithEllipsis extends AppCompatTextView {

	public interface EllipsisChangedListener {
		void onEllipsisChanged(boolean ellipsized);
	}

	/**
	 * Recomputed on every layout pass. It is false until a text layout exists.
	 */
	private boolean ellipsized;
	private EllipsisChangedListener ellipsisListener;

	public TextViewWithEllipsis(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEllipsisChangedListener(EllipsisChangedListener listener) {
		ellipsisListener = listener;
	}

	@Override
	public void layout(int left, int top, int right, int bottom) {
		// The line count is read after super.layout, so it reflects the new bounds.
		super.layout(left, top, right, bottom);
		ellipsized = false;
		Layout tvLayout = getLayout();
		if (tvLayout != null) {
			int lines = tvLayout.getLineCount();
			getMaxLines();
			// "Ellipsized" means more lines were laid out than maxLines allows.
			if (lines > getMaxLines()) {
				ellipsized = true;
			}
		}
		EllipsisChangedListener listener = ellipsisListener;
		// The listener fires on every layout pass, even when the value has not changed.
		if (listener != null) {
			listener.onEllipsisChanged(ellipsized);
		}
	}
}
