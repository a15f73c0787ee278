/*
 * Places a start text and an end text side by side and moves the end text onto a new line when the
 * two no longer fit across the container. Texts and colours come from XML attributes or the two
 * setters, and each route posts wrapEndText so the check runs after layout, when widths are known.
 */
package com.syrovik.app.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;

import app.di.ResourceIds;

public class CommonTextPair extends RelativeLayout {

    @BindView(R.id.text_start) TextView textStart;
    @BindView(R.id.text_end) TextView textEnd;
    @BindView(R.id.layout_main) ViewGroup layoutMain;

    public CommonTextPair(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.common_text_pair, this, true);
        ButterKnife.bind(this, this);
    }

    private void applyAttributes(Context context, AttributeSet attrs){
        if (attrs == null) return;
        // Indices 2 and 3 are the start text and colour, 0 and 1 the end text and colour; hasValue
        // keeps layout defaults for any that are absent.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.commonTextPairAttrs, 0, 0);
        try{
            if (attributes.hasValue(2)) textStart.setText(attributes.getString(2));
            if (attributes.hasValue(3)) textStart.setTextColor(attributes.getColor(3, 0));
            if (attributes.hasValue(0)) textEnd.setText(attributes.getString(0));
            if (attributes.hasValue(1)) textEnd.setTextColor(attributes.getColor(1, 0));
        }
        finally {
            attributes.recycle();
        }

        // Run at once, the check would see every width still at zero.
        layoutMain.post(this::wrapEndText);
    }

    private void wrapEndText(){
        // Zero container width means no layout yet, so no wrapping is done.
        if (layoutMain.getWidth() == 0) return;
        // Keeps a later check from adding a second newline.
        if (textEnd.getText().toString().startsWith("\n")) return;
        // Widths of 120 and 90 in a 200-pixel container give 210 ≥ 200, so a leading newline is
        // added; an exact fit wraps too.
        if (textStart.getWidth() + textEnd.getWidth() >= layoutMain.getWidth()) textEnd.setText("\n" + textEnd.getText().toString());
    }

    /**
     * New text replaces any earlier leading newline, and the posted check decides again.
     */
    public void setEndText(String text){
        textEnd.setText(text);
        textEnd.post(this::wrapEndText);
    }

    public void setStartText(String text){
        textStart.setText(text);
        textStart.post(this::wrapEndText);
    }
}
