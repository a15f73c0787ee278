/*
 * Package-private static helper; the private constructor keeps it from being instantiated.
 */
package random;

/**
 * Reduces a random int to a number of random bits.
 */
final class IntMixer {
    private IntMixer() {
    }

    /**
     * @return the upper bitCount bits of value, moved down to the lowest bits; 0 for a bit count of 0
     */
    static int mix(int value, int bitCount) {
        // For bitCount 5 the value shifts right by 27, keeping its top five bits, and the mask -5
        // >> 31 is all ones. For bitCount 0, Java reduces a shift of 32 to 0, but the mask 0 >> 31
        // is 0, so the result is 0.
        return (value >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
