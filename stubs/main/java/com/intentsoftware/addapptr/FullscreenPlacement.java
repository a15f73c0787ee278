// Stand-in for AATKit's FullscreenPlacement (ad mediation SDK, not served): auto reload fills it
// with a placeholder ad; show() puts that ad ("Ad", tap to close) full screen over the resumed
// activity, reporting pause on show and resume on close, and reloads while auto reload is on.
package com.intentsoftware.addapptr;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class FullscreenPlacement implements Placement {

    private AppOpenPlacementListener listener;
    private boolean autoReload;
    private boolean hasAd;

    FullscreenPlacement() {
    }

    public void setListener(AppOpenPlacementListener listener) {
        this.listener = listener;
    }

    public void startAutoReload() {
        autoReload = true;
        load();
    }

    public void stopAutoReload() {
        autoReload = false;
    }

    public boolean hasAd() {
        return hasAd;
    }

    public boolean show() {
        Activity activity = AATKit.getResumedActivity();
        if (!hasAd || activity == null) return false;
        hasAd = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFFFC107);
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onResumeAfterAd(this);
            if (autoReload) load();
        });
        if (listener != null) listener.onPauseForAd(this);
        dialog.show();
        return true;
    }

    private void load() {
        if (hasAd) return;
        hasAd = true;
        if (listener != null) listener.onHaveAd(this);
    }
}
