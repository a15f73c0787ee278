/*
 * Checks ElevationOverlayProvider under a dark and a light MaterialComponents theme. Under the
 * dark theme it is enabled and lightens the surface color as elevation rises. Under the light
 * theme it is disabled, and elevation leaves the surface color unchanged.
 */
package ui.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {

    @Test
    public void darkSurfaceLightensWithElevationAndOtherColorsStay() {
        ElevationOverlayProvider dark = new ElevationOverlayProvider(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents));
        assertTrue(dark.isEnabled());
        int surface = dark.surfaceElevationColor(0);
        int raised = dark.surfaceElevationColor(24);
        // The raised color stays fully opaque, and its red channel rising above that at elevation
        // 0 shows the overlay is blended in.
        assertEquals(0xFF, Color.alpha(raised));
        assertTrue(Color.red(raised) > Color.red(surface));
        // A color that is not the theme's surface comes back unchanged, even at elevation 24.
        assertEquals(Color.RED, dark.applyElevation(Color.RED, 24));
        // An absurdly large elevation still caps the overlay alpha at 1.
        assertEquals(1f, dark.overlayAlpha(1e30f), 0f);

        ElevationOverlayProvider light = new ElevationOverlayProvider(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        // The light theme turns the provider off, so elevation 24 gives the same color as
        // elevation 0.
        assertFalse(light.isEnabled());
        assertEquals(light.surfaceElevationColor(0), light.surfaceElevationColor(24));
    }
}
