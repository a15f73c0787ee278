/*
 * Checks that RevealCardView and CircularRevealFrameLayout store the reveal circle and the scrim
 * color they are given. The card is laid out, given an explicit circle and color, and then has its
 * reveal cache built. The frame is given a circle with no radius, to check the radius it works out
 * from its size.
 */
package app.ui.reveal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.circularreveal.CircularRevealWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.reveal.CircularRevealFrameLayout;

@RunWith(RobolectricTestRunner.class)
public class RevealCardViewTest {

    @Test
    public void bothViewsKeepTheRevealCircleAndScrimColor() {
        // Both views are built on a Material Components light theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light);
        RevealCardView card = new RevealCardView(context);
        card.layout(0, 0, 100, 100);
        card.setRevealInfo(new CircularRevealWidget.RevealInfo(50, 40, 30));
        card.setCircularRevealScrimColor(Color.BLUE);
        // The cache is built before the reads, so the stored circle and color must still hold
        // afterwards.
        card.buildCircularRevealCache();
        // An explicit radius of 30 is kept as given, and so is the center x of 50.
        assertEquals(30f, card.getRevealInfo().radius, 0f);
        assertEquals(50f, card.getRevealInfo().centerX, 0f);
        assertEquals(Color.BLUE, card.getCircularRevealScrimColor());

        // With no radius given, the circle reaches the farthest corner from its center.
        CircularRevealFrameLayout frame = new CircularRevealFrameLayout(context);
        frame.layout(0, 0, 30, 40);
        // With the center at (0, 0) in a 30 by 40 frame, the farthest corner is (30, 40), at
        // distance sqrt(900 + 1600) = 50.
        frame.setRevealInfo(new CircularRevealWidget.RevealInfo(0, 0, CircularRevealWidget.RevealInfo.INVALID_RADIUS));
        assertEquals(50f, frame.getRevealInfo().radius, 0.01f);
    }
}
