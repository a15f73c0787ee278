/*
 * Shows an icon beside a label, both set from XML attributes, and lets callers later recolour both
 * together or change the label's weight. Views are inflated and bound before attributes are read,
 * because applyAttributes writes into them.
 */
package com.syrovik.app.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;

import app.di.ResourceIds;

import app.util.PlayerViewHelper;

public class CommonTextAndIcon extends RelativeLayout {
    @BindView(R.id.image) AppCompatImageView image;
    @BindView(R.id.text) TextView text;
    @BindView(R.id.layout_main) ViewGroup layoutMain;

    public CommonTextAndIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.common_text_and_icon, this, true);
        ButterKnife.bind(this, this);
    }

    private void applyAttributes(Context context, AttributeSet attrs){
        if (attrs == null) return;
        // Index 1 holds the label text and index 0 the icon drawable.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.commonTextAndIconAttrs, 0, 0);
        try{
            text.setText(attributes.getString(1));
        }
        catch (Exception e){}
        // Each attribute has its own try, so a failure on the label still lets the icon apply.
        try{
            image.setImageDrawable(attributes.getDrawable(0));
        }
        catch (Exception e){}
        attributes.recycle();
    }

    /**
     * The label and, through the helper, the icon take the same colour.
     */
    public void setColor(@ColorInt int color){
        text.setTextColor(color);
        PlayerViewHelper.setTint(image, color);
    }

    public void setBold(boolean bold){
        // A null typeface with a style selects the default family in that style, dropping any
        // custom font the label had.
        text.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
