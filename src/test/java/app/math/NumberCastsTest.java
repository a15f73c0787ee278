/*
 * Checks that NumberCasts truncates toward zero, turns NaN into 0 and clamps out-of-range values
 * to the limits of the target type.
 */
package app.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberCastsTest {

    @Test
    public void fractionsAreDroppedAndOutOfRangeValuesSaturate() {
        assertEquals(-3, NumberCasts.doubleToInt(-3.9));
        assertEquals(0, NumberCasts.floatToInt(Float.NaN));
        assertEquals(Integer.MAX_VALUE, NumberCasts.doubleToInt(1e20));
        assertEquals(Long.MIN_VALUE, NumberCasts.floatToLong(Float.NEGATIVE_INFINITY));
        // 2^40 + 0.5 is exact in a double, so truncation alone yields 1L << 40.
        assertEquals(1L << 40, NumberCasts.doubleToLong(Math.pow(2, 40) + 0.5));
    }
}
