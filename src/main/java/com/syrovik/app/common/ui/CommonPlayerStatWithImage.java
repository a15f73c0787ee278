/*
 * Displays a stat as a name, a value and an icon, taking its first content from XML attributes.
 * Injection runs first in initView, so imageLoader is set before applyAttributes asks it to load
 * the icon. After construction, callers change only the value text, through either setValue
 * overload.
 */
package com.syrovik.app.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.di.ResourceIds;
import image.ImageLoader;

public class CommonPlayerStatWithImage extends RelativeLayout {
    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.text_value) TextView textValue;
    @BindView(R.id.image) ImageView imageView;

    @Inject ImageLoader imageLoader;

    public CommonPlayerStatWithImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    private void initView(Context context){
        App.getAppComponent().inject(this);
        LayoutInflater.from(context).inflate(R.layout.common_player_stat_with_image, this, true);
        ButterKnife.bind(this, this);
    }

    private void applyAttributes(Context context, AttributeSet attrs){
        if (attrs == null) return;
        // Index 0 is the icon reference passed to the image loader, 1 the name and 2 the value;
        // getString gives null for any of them not set in XML.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.commonPlayerStatWithImageAttrs, 0, 0);
        try{
            textName.setText(attributes.getString(1));
            textValue.setText(attributes.getString(2));
            imageLoader.loadIcon(attributes.getString(0), imageView);
        }
        finally {
            // Recycling here returns the array even if a setter or the loader throws, though the
            // exception still leaves the constructor.
            attributes.recycle();
        }
    }

    /**
     * Shows the number in decimal, so 7 appears as "7".
     */
    public void setValue(int value){
        textValue.setText(String.valueOf(value));
    }

    public void setValue(String value){
        textValue.setText(value);
    }
}
