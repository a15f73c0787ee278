/*
 * A labeled progress row that shows its value in one of three modes chosen by an XML attribute: a
 * rating number colored by rating, a Med/Low/High word, or up to five stars. readAttributes stores
 * the mode, and each later setValue call switches on it to fill the text or stars and to choose
 * the bar's maximum before it sets the progress. The constructor must inflate and bind first,
 * because reading the attributes writes into the bound views.
 */
package com.syrovik.app.common.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class CommonProgress extends RelativeLayout {

    // Modes

    private int displayMode;

    // Our UI components

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_value)
    TextView textValue;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.layout_stars)
    ViewGroup layoutStars;

    @BindView(R.id.image_star_1)
    ImageView imageStar1;

    @BindView(R.id.image_star_2)
    ImageView imageStar2;

    @BindView(R.id.image_star_3)
    ImageView imageStar3;

    @BindView(R.id.image_star_4)
    ImageView imageStar4;

    @BindView(R.id.image_star_5)
    ImageView imageStar5;

    public CommonProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        readAttributes(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_progress, this, true);
        ButterKnife.bind(this, this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Attribute indexes: 0 is the name text, 1 the display mode (default 0) and 2 the initial
        // value text. The array is recycled in finally.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, ResourceIds.commonProgressAttrs, 0, 0);
        try {
            textName.setText(typedArray.getString(0));
            displayMode = typedArray.getInt(1, 0);
            // Star mode swaps the value text for the star row while the view is built, so the star
            // row is in place before any setValue call.
            if (displayMode == 2) {
                textValue.setVisibility(GONE);
                layoutStars.setVisibility(VISIBLE);
            }
            // The value text is still set in star mode, even though it is hidden.
            textValue.setText(typedArray.getString(2));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Dimming covers the name, the value text and the bar, but not the star row.
     */
    public void setDimmed(boolean dimmed) {
        if (dimmed) {
            textName.setAlpha(0.5f);
            textValue.setAlpha(0.5f);
            progressBar.setAlpha(0.5f);
        } else {
            textName.setAlpha(1.0f);
            textValue.setAlpha(1.0f);
            progressBar.setAlpha(1.0f);
        }
    }

    public void setValue(int value) {

        switch (displayMode) {
            case 0:
                // Text is a value
                textValue.setText(String.valueOf(value));
                textValue.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(value)));
                // Ratings use a 0–99 scale; for example, 85 fills about 86% of the bar.
                progressBar.setMax(99);
                break;
            case 1:
                // Text is a word: 0 = Med, 1 = Low, anything else = High
                progressBar.setMax(99);
                // The word code is replaced by a fixed fill (0 becomes 50, 1 becomes 33, anything
                // else 99), so value 2 draws a full bar under max 99.
                if (value == 0) {
                    textValue.setText(App.getStringById(R.string.progress_med));
                    value = 50;
                } else if (value == 1) {
                    textValue.setText(App.getStringById(R.string.progress_low));
                    value = 33;
                } else {
                    textValue.setText(App.getStringById(R.string.progress_high));
                    value = 99;
                }
                break;
            case 2:
                // Text is stars
                textValue.setVisibility(GONE);
                layoutStars.setVisibility(VISIBLE);
                // With max 5, value 3 fills three fifths of the bar; values above 5 show all five
                // stars and a full bar.
                progressBar.setMax(5);
                View[] stars = { imageStar1, imageStar2, imageStar3, imageStar4, imageStar5 };
                for (int i = 0; i < 5; i++) {
                    // Stars up to value are shown; the rest are hidden.
                    if (i + 1 <= value) {
                        stars[i].setVisibility(VISIBLE);
                    } else {
                        stars[i].setVisibility(GONE);
                    }
                }
                break;
        }

        // A displayMode other than 0, 1 or 2 skips the switch, so the raw value is set against the
        // bar's current max.
        progressBar.setProgress(value);
    }

}
