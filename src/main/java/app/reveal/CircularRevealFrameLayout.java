/*
 * FrameLayout that hands its circular reveal behaviour to a CircularRevealHelper. draw and
 * isOpaque go to the helper, which calls back into actualDraw and actualIsOpaque to reach the
 * plain FrameLayout behaviour. The cache, overlay drawable, scrim colour and reveal info calls are
 * passed straight to the helper.
 */
package app.reveal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * A FrameLayout that implements {@link CircularRevealWidget}; the reveal state is kept by a
 * {@link CircularRevealHelper}.
 */
public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealWidget {
  /**
   * Field initializers run after the superclass constructor. If isOpaque is called during that
   * constructor, helper is still null.
   */
  private final CircularRevealHelper helper = new CircularRevealHelper(this);

  @Override
  public void buildCircularRevealCache() {
      helper.buildCircularRevealCache();
  }

  @Override
  public void destroyCircularRevealCache() {
      helper.destroyCircularRevealCache();
  }

  @Override
  @SuppressLint("MissingSuperCall")
  public void draw(@NonNull Canvas canvas) {
      // Delegates to the reveal helper; the annotation silences the lint check, since the
      // super call is made through actualDraw.
      helper.draw(canvas);
  }

  @Override
  public void actualDraw(Canvas canvas) {
      // The helper's route back to normal drawing. Calling this.draw here would send control back
      // to the helper and recurse.
      super.draw(canvas);
  }

  @Nullable
  public Drawable getCircularRevealOverlayDrawable() {
      return helper.getCircularRevealOverlayDrawable();
  }

  @Override
  public int getCircularRevealScrimColor() {
      return helper.getCircularRevealScrimColor();
  }

  @Override
  @Nullable
  public CircularRevealWidget.RevealInfo getRevealInfo() {
      return helper.getRevealInfo();
  }

  @Override
  public boolean isOpaque() {
      // Covers calls made before the field initializer has run, when helper is still null.
      if (helper != null) {
          return helper.isOpaque();
      }
      return super.isOpaque();
  }

  @Override
  public boolean actualIsOpaque() {
      // Gives the helper the FrameLayout opacity without going back through the overridden
      // isOpaque.
      return super.isOpaque();
  }

  @Override
  public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
      helper.setCircularRevealOverlayDrawable(drawable);
  }

  @Override
  public void setCircularRevealScrimColor(@ColorInt int color) {
      helper.setCircularRevealScrimColor(color);
  }

  @Override
  public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
      helper.setRevealInfo(revealInfo);
  }

  /**
   * For subclasses only: FrameLayout receives a null Context.
   */
  protected CircularRevealFrameLayout() {
      super(null);
  }

  /**
   * The helper is created after super(context) returns, following the usual field initialization
   * order.
   */
  public CircularRevealFrameLayout(Context context) {
      super(context);
  }
}
