/*
 * Shows a shirt graphic built from two stacked image layers with a position label and a value
 * label, all inflated from one layout and bound through ButterKnife in the constructor. Callers
 * size it with setOffset and fill it with setContent, which both rely on the views bound there.
 */
package com.syrovik.app.common.t_shirt;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;

import app.util.PlayerViewHelper;

public class CommonTShirt extends RelativeLayout {
    @BindView(R.id.image_rpp_main) AppCompatImageView imageMain;
    @BindView(R.id.image_rpp_lines) AppCompatImageView imageLines;
    @BindView(R.id.text_position) TextView textPosition;
    @BindView(R.id.text_value) TextView textValue;

    public CommonTShirt(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.common_t_shirt, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Passes x to the helper as the width and y as the height, both in pixels.
     */
    public void setOffset(int x, int y){
        PlayerViewHelper.setWidthPx(this, x);
        PlayerViewHelper.setHeightPx(this, y);
    }

    /**
     * Both labels share primaryColor, and each drawable argument goes to the helper with its own
     * image layer.
     */
    public void setContent(int drawableMain, int drawableLines, int primaryColor, String position, String text){
        PlayerViewHelper.setTint(imageMain, drawableMain);
        PlayerViewHelper.setTint(imageLines, drawableLines);
        textPosition.setTextColor(primaryColor);
        textValue.setTextColor(primaryColor);
        textPosition.setText(position);
        textValue.setText(text);
    }
}
