/*
 * A five-star row whose setValue shows the stars up to the value and makes the rest invisible. The
 * constructor inflates and binds the star images, which setValue needs; no XML attributes are
 * read.
 */
package com.syrovik.app.common.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;

public class CommonStarsProgress extends RelativeLayout {

    // Our UI components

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

    public CommonStarsProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        readAttributes(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_stars_progress, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Left empty: any attributes given in XML are accepted but ignored.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
    }

    public void setValue(int value) {
        View[] stars = { imageStar1, imageStar2, imageStar3, imageStar4, imageStar5 };
        for (int i = 0; i < 5; i++) {
            // Value 3 shows stars 1 to 3. Zero or less shows none, and above 5 shows all five.
            // Stars above the value are hidden.
            if (i + 1 <= value) {
                stars[i].setVisibility(VISIBLE);
            } else {
                // INVISIBLE keeps the hidden stars' layout space, unlike the GONE used by
                // CommonProgress's star mode.
                stars[i].setVisibility(INVISIBLE);
            }
        }
    }

}
