/*
 * Checks that ScrollDirectionListener does not report on the first scroll in a direction and
 * reports downward movement once over three downward scrolls. It also checks that after a
 * direction change, upward movement is reported too.
 */
package scroll;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollDirectionListenerTest {

    @Test
    public void reportsADirectionChangeAfterTwoScrollsThatWay() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        StringBuilder seen = new StringBuilder();
        ScrollDirectionListener listener = new ScrollDirectionListener() {
            @Override public void onScrolledUp() { seen.append("up "); }
            @Override public void onScrolledDown() { seen.append("down "); }
        };
        listener.onScrolled(list, 0, 10);
        assertEquals("", seen.toString());
        listener.onScrolled(list, 0, 10);
        listener.onScrolled(list, 0, 10);
        assertEquals("down ", seen.toString());
        // Shifting lastTriggerTime a second into the past clears any wait since the last report,
        // so two upward scrolls then report up.
        listener.lastTriggerTime -= 1000;
        listener.onScrolled(list, 0, -5);
        listener.onScrolled(list, 0, -5);
        assertEquals("down up ", seen.toString());
    }
}
