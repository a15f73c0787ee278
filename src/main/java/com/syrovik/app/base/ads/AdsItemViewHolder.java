/*
 * List row holder for a middle banner ad. bind shows or hides the row from the item's visibility
 * flag. When shown, adConfig decides which of two containers is used. The chosen container is
 * handed to the current GlobalActivity to fill and is then centred horizontally on screen.
 * adConfig arrives through injection or AdsHolderSetters.
 */
package com.syrovik.app.base.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.gms.ads.AdView;

import app.items2.AdsItem;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.util.PlayerViewHelper;
import app.prefs.AppRepository;

public class AdsItemViewHolder extends ItemViewHolder<AdsItem> {

    @BindView(R.id.layout_ads)
    ViewGroup layoutAds;
    
    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;
    @BindView(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;

    /**
     * Chooses between the two ad containers; showAds dereferences it, so it must be set before the
     * first visible bind.
     */
    AppRepository adConfig;

    /**
     * Views are bound before injection, so the fields are ready whatever inject does.
     */
    public AdsItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        App.getAppComponent().inject(this);
    }

    
    private void hideAds() {
        layoutAds.setVisibility(View.GONE);
        layoutMiddelAdAddaptr.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    /**
     * Does nothing without a GlobalActivity. Otherwise it sets the main layout to the full screen
     * width and gives each visible ad container equal start and end margins. With a 1080px screen
     * and an ad width of 980px, each margin is 50px.
     */
    private void sizeMiddleAd() {
        GlobalActivity globalActivity = GlobalActivity.getInstance();
        if (globalActivity == null) {
            return;
        }

        final DisplayMetrics pm = new DisplayMetrics();
        globalActivity.getWindowManager().getDefaultDisplay().getMetrics(pm);
        int width = pm.widthPixels;

        int middleAdWidth = PlayerViewHelper.dpToPx(App.dimenToDp(R.dimen.ads_middle_banner_width_with_padding));
        int margins = (width - middleAdWidth) / 2;

        PlayerViewHelper.setWidthPx(layoutMain, width);
        if (layoutMiddelAdAddaptr.getVisibility() == View.VISIBLE) {
            PlayerViewHelper.setMarginsRelative(layoutMiddelAdAddaptr, margins, null, margins, null);
        }
        if (layoutMiddelAdAdmob.getVisibility() == View.VISIBLE) {
            PlayerViewHelper.setMarginsRelative(layoutMiddelAdAdmob, margins, null, margins, null);
        }
    }

    /**
     * Exactly one container is made visible, and the other is set to GONE so a recycled row does
     * not show both.
     */
    private void showAds() {
        layoutAds.setVisibility(View.VISIBLE);


        if(adConfig.isApptrSource()) {
            layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
            layoutMiddelAdAdmob.setVisibility(View.GONE);

            GlobalActivity globalActivity = GlobalActivity.getInstance();
            if (globalActivity != null) {
                globalActivity.attachAdContainer(layoutMiddelAdAddaptr);
            }
        } else {
            layoutMiddelAdAddaptr.setVisibility(View.GONE);
            layoutMiddelAdAdmob.setVisibility(View.VISIBLE);

            GlobalActivity globalActivity = GlobalActivity.getInstance();
            if (globalActivity != null) {
                globalActivity.attachAdView(layoutMiddelAdAdmob);
            }
        }

        // This must come after the visibility changes, because sizeMiddleAd sets margins only on
        // containers that are currently visible.
        sizeMiddleAd();
    }

    @Override
    public void bind(AdsItem item, int position, ItemClickListener itemClickListener) {

        if(item.isVisible()) {
            showAds();
        } else {
            hideAds();
        }
    }
}
