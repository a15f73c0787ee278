/*
 * Card that takes part in circular reveal animations; reveal state, scrim colour, overlay drawable
 * and cache calls are all forwarded to one helper built around this view.
 */
package app.ui.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Material card view declared as a circular reveal widget. Drawing and opacity go through the
 * circular reveal helper.
 */
public class RevealCardView extends MaterialCardView implements CircularRevealWidget {
    private final CircularRevealHelper helper = new CircularRevealHelper(this);

    @Override
    public boolean isOpaque() {
        // The helper field is assigned only after the superclass constructor returns, so a call
        // made during that constructor sees null and uses the plain card behaviour.
        if (helper != null) {
            return helper.isOpaque();
        }
        return super.isOpaque();
    }

    public RevealCardView(Context context) {
        super(context);
    }

    @Override
    public void buildCircularRevealCache() {
        helper.buildCircularRevealCache();
    }

    @Override
    public void destroyCircularRevealCache() {
        helper.destroyCircularRevealCache();
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper does the drawing and calls back into actualDraw for the card's own content.
        if (helper != null) {
            helper.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void actualDraw(Canvas canvas) {
        // Goes straight to the superclass so the helper's callback does not re-enter the
        // overridden draw and loop.
        super.draw(canvas);
    }

    @Override
    public boolean actualIsOpaque() {
        // Bypasses the overridden isOpaque for the same reason, giving the helper the card's own
        // opacity.
        return super.isOpaque();
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        return helper.getCircularRevealOverlayDrawable();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        helper.setCircularRevealOverlayDrawable(drawable);
    }

    @Override
    public int getCircularRevealScrimColor() {
        return helper.getCircularRevealScrimColor();
    }
    
    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        helper.setCircularRevealScrimColor(color);
    }

    @Override
    @Nullable
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        return helper.getRevealInfo();
    }

    @Override
    public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
        helper.setRevealInfo(revealInfo);
    }

}
