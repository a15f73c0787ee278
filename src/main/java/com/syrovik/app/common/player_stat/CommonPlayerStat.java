/*
 * A labeled stat row that inflates a name and value text pair and, when coloring is enabled, tints
 * the value by rating and gives it a matching frame background. The constructor inflates and binds
 * the views before reading XML attributes, because the attribute values are written into the bound
 * TextViews. applyValueColor acts only when the value text parses as an integer, so non-numeric
 * text keeps its default styling.
 */
package com.syrovik.app.common.player_stat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.di.ResourceIds;

import app.util.PlayerViewHelper;

public class CommonPlayerStat extends RelativeLayout {

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_value)
    TextView textValue;

    /**
     * Read from attribute index 0 when that attribute is present; when false, neither setter path
     * applies a rating color or frame.
     */
    boolean colorEnabled = true;

    public CommonPlayerStat(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        readAttributes(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_player_stat, this, true);
        ButterKnife.bind(this, this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Indexes into commonPlayerStatAttrs: 0 is the color flag, 1 the name text and 2 the value
        // text. The array is recycled in finally even if reading throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, ResourceIds.commonPlayerStatAttrs, 0, 0);
        try {
            textName.setText(typedArray.getString(1));
            textValue.setText(typedArray.getString(2));
            if (typedArray.hasValue(0)) {
                colorEnabled = typedArray.getBoolean(0, true);
            }
            applyValueColor();
        } finally {
            typedArray.recycle();
        }
    }

    private void applyValueColor() {
        if (!colorEnabled) {
            return;
        }
        String value = textValue.getText().toString();
        Integer intValue;
        try {
            intValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Non-numeric value text, including an empty string, keeps its current color and
            // background.
            return;
        }
        textValue.setTextColor(App.getColorOrTransparent(
                PlayerViewHelper.colorResForRating(intValue)));
        textValue.setBackground(App.getDrawableById(
                PlayerViewHelper.frameBgRes(intValue)));
    }

    public void setValue(int value) {
        textValue.setText(String.valueOf(value));
        if (colorEnabled) {
            textValue.setTextColor(App.getColorOrTransparent(
                    PlayerViewHelper.colorResForRating(value)));
        }
        applyValueColor();
    }

    /**
     * Sets the text only; the existing color and background are left as they were.
     */
    public void setValue(String value) {
        textValue.setText(value);
    }

}
