package app.reveal;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout that implements {@link CircularRevealWidget}. Every member except
 * {@link #draw(Canvas)} and {@link #isOpaque()} throws.
 */
public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealWidget {
  @Override
  public void buildCircularRevealCache() {
      // throw null raises a NullPointerException, so every call to these members fails at runtime.
      throw null;
  }

  @Override
  public void destroyCircularRevealCache() {
      throw null;
  }

  @Override
  @SuppressLint("MissingSuperCall")
  public void draw(@NonNull Canvas canvas) {
      // Delegates unchanged to FrameLayout; the annotation only silences the lint check, and the
      // super call is still made.
      super.draw(canvas);
  }

  @Nullable
  public Drawable getCircularRevealOverlayDrawable() {
      throw null;
  }

  @Override
  public int getCircularRevealScrimColor() {
      throw null;
  }

  @Override
  @Nullable
  public CircularRevealWidget.RevealInfo getRevealInfo() {
      throw null;
  }

  @Override
  public boolean isOpaque() {
      return super.isOpaque();
  }

  @Override
  public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
      throw null;
  }

  @Override
  public void setCircularRevealScrimColor(@ColorInt int color) {
      throw null;
  }

  @Override
  public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
      throw null;
  }

  /**
   * Only subclasses can create it; FrameLayout receives a null Context.
   */
  protected CircularRevealFrameLayout() {
      super(null);
  }
}
