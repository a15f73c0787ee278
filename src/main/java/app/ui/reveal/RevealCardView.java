package app.ui.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.reveal.CircularRevealWidget;

/**
 * Material card view declared as a circular reveal widget. Drawing and opacity are left to the
 * card unchanged.
 */
public class RevealCardView extends MaterialCardView implements CircularRevealWidget {

    @Override
    public boolean isOpaque() {
        return super.isOpaque();
    }

    /**
     * Only the Context constructor is declared. The layout inflater needs the (Context,
     * AttributeSet) form, so this view has to be created in code.
     */
    public RevealCardView(Context context) {
        super(context);
    }

    @Override
    public void startReveal() {
        throw null;
    }

    @Override
    public void finishReveal() {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }
    
    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        throw null;
    }

    @Override
    @Nullable
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
        throw null;
    }

}
