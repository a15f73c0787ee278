package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * A class that provides the elevation overlay color for a surface.
 *
 * <ul>
 *   <li>The overlay is only applied when it is enabled in the theme.
 *   <li>The overlay is only applied to the theme's surface color.
 * </ul>
 */
public class ElevationOverlayProvider {

  // Alpha of a fully opaque color.
  private static final int MIN_OPAQUE_ALPHA = 255;
  // Multiplier applied to the logarithm of the elevation in dp.
  private static final float MAX_OVERLAY_ALPHA_DISTANCE_THRESHOLD = 4.5f;

  @ColorInt private final int overlayColor;

  @ColorInt private final int surfaceColor;

  private final float displayDensity;
  private final boolean elevationEnabled;

  /**
   * Theme values are read once here. Defaults are disabled and color 0, and later theme changes
   * are not picked up.
   */
  public ElevationOverlayProvider(@NonNull Context context) {
    elevationEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Returns an alpha (percentage) for the overlay.
   *
   * @param elevation surface Z position
   * @return Overlay color alpha. The range is from {@code 0.0} to {@code 1.0} inclusive.
   */
  public float overlayAlpha(float elevation) {
    // Zero or negative elevation, or a missing density, gives no overlay.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0f;
    }
    // Example: elevation 8 px at density 2 is 4 dp. log1p(4) is about 1.609, times 4.5 is 7.24,
    // plus 2 is 9.24, divided by 100 gives about 0.092.
    float dp = elevation / displayDensity;
    float overlayAlphaRatio =
        (((float) Math.log1p(dp) * MAX_OVERLAY_ALPHA_DISTANCE_THRESHOLD) + 2f) / 100f;
    // The cap keeps the result at most 1 for very large elevations.
    return Math.min(overlayAlphaRatio, 1f);
  }

  /**
   * Returns the surface color with elevation overlay.
   *
   * @param backgroundColor the background of the surface color
   * @param elevation surface Z position
   * @return Color with appropriate elevation overlay color applied
   */
  @ColorInt
  public int blendElevation(@ColorInt int backgroundColor, float elevation) {
    float alpha = overlayAlpha(elevation);
    // The background's own alpha is read first and passed back to the final setAlphaComponent call.
    int alphaSurface = Color.alpha(backgroundColor);
    int opaqueColor = ColorUtils.setAlphaComponent(backgroundColor, MIN_OPAQUE_ALPHA);
    int blended = MaterialColors.layer(opaqueColor, overlayColor, alpha);
    return ColorUtils.setAlphaComponent(blended, alphaSurface);
  }

  /**
   * Calls {@link #blendElevation(int, float)} with the backgroundColor and elevation if
   * elevationOverlayEnabled is true and the backgroundColor is the theme's surface color,
   * otherwise returns the original backgroundColor.
   */
  @ColorInt
  public int applyElevation(@ColorInt int backgroundColor, float elevation) {
    // Non-surface colors, or a disabled overlay, are returned unchanged.
    if (elevationEnabled && isSurfaceColor(backgroundColor)) {
      return blendElevation(backgroundColor, elevation);
    }
    return backgroundColor;
  }

  /** Checks if a given color is surface. */
  private boolean isSurfaceColor(@ColorInt int color) {
    // Compared against the surfaceColor resolved from the theme at construction.
    return ColorUtils.setAlphaComponent(color, MIN_OPAQUE_ALPHA) == surfaceColor;
  }

  /**
   * Returns the surface color with elevation overlay if enabled. Otherwise, returns the surface
   * color.
   */
  @ColorInt
  public int surfaceElevationColor(float elevation) {
    return applyElevation(surfaceColor, elevation);
  }

  /**
   * Returns whether the elevation overlay is enabled in the theme.
   *
   * @return Whether to overlay the color or not.
   */
  public boolean isEnabled() {
    return elevationEnabled;
  }
}
