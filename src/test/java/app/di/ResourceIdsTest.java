/*
 * Builds each custom view's attributes with Robolectric's attribute set builder, resolves them
 * through ResourceIds' styleable arrays and reads them back at the index each view uses. The
 * positions follow the arrays, not the order in which the attributes are given: pairEnd sits at 0
 * and pairStart at 2.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The custom views read their XML attributes by fixed index (MenuItem 20 to 23, CommonTextPair,
 * CommonSquad and CommonProgress from 0): each attribute of attrs.xml must land where its view
 * reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private TypedArray read(int[] styleable, AttributeSet attrs) {
        // The styleable array decides which index each attribute gets in the returned TypedArray.
        return RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, styleable);
    }

    @Test
    public void attributesSitAtTheIndicesTheViewsRead() {
        TypedArray menu = read(ResourceIds.menuItemAttrs, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.menuArrow, "true")
                .addAttribute(R.attr.menuImage, "@drawable/ic_close")
                .addAttribute(R.attr.menuText, "Teams")
                .build());
        assertTrue(menu.getBoolean(20, false));
        assertTrue(menu.getDrawable(21) != null);
        // Index 22 is left unset here, so reading false shows no other attribute landed on it.
        assertTrue(!menu.getBoolean(22, false));
        assertEquals("Teams", menu.getString(23));

        TypedArray pair = read(ResourceIds.commonTextPairAttrs, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pairStart, "League")
                .addAttribute(R.attr.pairEnd, "Premier League")
                .addAttribute(R.attr.pairEndColor, "#FF0000")
                .build());
        assertEquals("Premier League", pair.getString(0));
        // A "#FF0000" color comes back with full alpha as 0xFFFF0000.
        assertEquals(0xFFFF0000, pair.getColor(1, 0));
        assertEquals("League", pair.getString(2));

        TypedArray squad = read(ResourceIds.commonSquadAttrs, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.squadOffsetX, "0.1")
                .addAttribute(R.attr.squadOffsetY, "0.2")
                .addAttribute(R.attr.squadScale, "0.8")
                .build());
        assertEquals(0.1f, squad.getFloat(0, 0f), 0.001f);
        assertEquals(0.2f, squad.getFloat(1, 0f), 0.001f);
        // The default 1f would only show through if the scale were missing; reading 0.8 proves it
        // was found at index 2.
        assertEquals(0.8f, squad.getFloat(2, 1f), 0.001f);

        TypedArray progress = read(ResourceIds.commonProgressAttrs, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progressName, "Stamina")
                .addAttribute(R.attr.progressType, "2")
                .build());
        assertEquals("Stamina", progress.getString(0));
        assertEquals(2, progress.getInt(1, 0));
    }
}
