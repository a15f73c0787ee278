/*
 * Lets code outside the package assign AdsItemViewHolder's package-visible adConfig field.
 */
package com.syrovik.app.base.ads;

import app.prefs.AppRepository;

public final class AdsHolderSetters
{
    public static void setAdsConfig(AdsItemViewHolder holder, AppRepository config) {
            holder.adConfig = config;
    }
}
