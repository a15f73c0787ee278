/*
 * Builds bounded ints and longs from one primitive, nextMixedInt, which subclasses implement.
 * nextInt takes all 32 bits, nextIntBelow and nextInt(from, until) pick from a range, and nextLong
 * joins two draws. DEFAULT is one process-wide RandomSource whose getRandom returns a
 * java.util.Random made when the class loads.
 */
package random;

import java.util.Random;

/**
 * A source of random numbers. Subclasses give random bits through {@link #nextMixedInt}; the
 * other draws are built on them. {@link #DEFAULT} is a shared source.
 */
public abstract class RandomBase {

    public static final RandomBase DEFAULT = new RandomSource() {
        private final Random random = new Random();

        @Override
        public Random getRandom() {
            return random;
        }
    };

    /**
     * @param max a bit count from 0 to 32
     * @return a random int whose lowest max bits are random and whose other bits are 0
     */
    public abstract int nextMixedInt(int max);

    public int nextInt() {
        return nextMixedInt(32);
    }

    /**
     * @return a random int from 0 (inclusive) to max (exclusive); max must be positive
     */
    public int nextIntBelow(int max) {
        return nextInt(0, max);
    }

    /**
     * @return a random int from from (inclusive) to until (exclusive)
     */
    public int nextInt(int from, int until) {
        // Equal bounds are rejected too, since [from, until) would then hold no value.
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        // This difference can overflow. For from -10 and until Integer.MAX_VALUE it wraps to a
        // negative number and sends the draw to the loop at the end; a width of exactly 2^31 wraps
        // to Integer.MIN_VALUE and is still handled as a power of two.
        int n = until - from;
        if (n > 0 || n == Integer.MIN_VALUE) {
            int rnd;
            // n & -n keeps only the lowest set bit, so it equals n only for powers of two. For n 8
            // the call takes 31 - 28 = 3 bits, giving 0 to 7.
            if ((n & -n) == n) {
                // A power of two: take that many bits.
                rnd = nextMixedInt(31 - Integer.numberOfLeadingZeros(n));
            } else {
                // Rejects the top values that would make some results likelier than others.
                int v;
                int bits;
                do {
                    // The unsigned shift drops the sign bit, so bits lies in 0 to
                    // Integer.MAX_VALUE.
                    bits = nextInt() >>> 1;
                    // bits - v is the start of the run of n values that bits falls in; if adding n
                    // - 1 overflows, that run is cut off at the top and the draw is repeated.
                    v = bits % n;
                } while (bits - v + (n - 1) < 0);
                rnd = v;
            }
            return from + rnd;
        }
        // The range is wider than Integer.MAX_VALUE: draw until a value falls in it.
        while (true) {
            int rnd = nextInt();
            // More than half of all ints lie in such a wide range, so each draw succeeds with
            // better than even odds.
            if (from <= rnd && rnd < until) {
                return rnd;
            }
        }
    }

    public long nextLong() {
        // The first draw fills the upper 32 bits, and the second is added as a sign-extended int.
        return ((long) nextInt() << 32) + nextInt();
    }
}
