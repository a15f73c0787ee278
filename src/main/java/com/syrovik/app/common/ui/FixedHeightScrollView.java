/*
 * Scroll view whose height is capped at a size read from XML.
 */
package com.syrovik.app.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import app.di.ResourceIds;

public class FixedHeightScrollView extends ScrollView {

    private int fixedHeight;

    public FixedHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor attributes are skipped, so fixedHeight stays 0.
        if (!isInEditMode()) readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        if (attrs != null){
            TypedArray appearance = context.obtainStyledAttributes(attrs, ResourceIds.fixedHeightScrollViewAttrs);
            // Falls back to 100 pixels when the attribute is absent.
            fixedHeight = appearance.getDimensionPixelSize(0, 100);
            appearance.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the view shrink to its content but never exceed fixedHeight, whatever the
        // parent offers: with 300, content of 200 measures 200 and content of 800 measures 300.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

}
