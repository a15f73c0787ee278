// Stand-in for AATKit's BannerPlacementLayout (ad mediation SDK, not served): the banner view, here
// a placeholder ad: a solid block with the word "Ad".
package com.intentsoftware.addapptr;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerPlacementLayout extends FrameLayout {

    BannerPlacementLayout(Context context, int widthDp, int heightDp) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFFFC107);
        addView(ad, new LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
    }

    public void destroy() {
        removeAllViews();
    }
}
