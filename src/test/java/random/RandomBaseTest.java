/*
 * Checks that draws from RandomBase.DEFAULT stay in half-open ranges. It also checks that a
 * RandomSource over a seeded java.util.Random repeats its draws and rejects an empty range.
 */
package random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Random;

public class RandomBaseTest {

    @Test
    public void drawsStayInTheirRanges() {
        for (int i = 0; i < 1000; i++) {
            int id = RandomBase.DEFAULT.nextInt(10000000, 100000000);
            assertTrue(id >= 10000000 && id < 100000000);
            // nextMixedInt(n) is checked as an n-bit value: 4 bits stay within 0 to 15, and 0 bits
            // give only 0, as the assertion after the loop checks.
            int bits = RandomBase.DEFAULT.nextMixedInt(4);
            assertTrue(bits >= 0 && bits < 16);
            int small = RandomBase.DEFAULT.nextInt(-3, 5);
            assertTrue(small >= -3 && small < 5);
        }
        assertEquals(0, RandomBase.DEFAULT.nextMixedInt(0));
    }

    @Test
    public void aSeededSourceRepeatsAndAnEmptyRangeIsRefused() {
        RandomSource first = seeded(7);
        RandomSource second = seeded(7);
        assertEquals(first.nextInt(0, 1000), second.nextInt(0, 1000));
        assertEquals(first.nextLong(), second.nextLong());
        try {
            // Equal bounds leave no value in [5, 5), so IllegalArgumentException is expected.
            first.nextInt(5, 5);
            throw new AssertionError("empty range accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Each call wraps a fresh Random with the given seed, so two sources seeded with 7 draw the
     * same values in the same order.
     */
    private static RandomSource seeded(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public Random getRandom() {
                return random;
            }
        };
    }
}
