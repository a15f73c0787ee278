/*
 * Subclasses supply the generator through getRandom, which is called again on every draw.
 * nextIntBelow inherits Random.nextInt's rule that max must be positive. nextMixedInt passes a
 * full-range int together with max to IntMixer.mix.
 */
package random;

import java.util.Random;

/**
 * Random source that delegates to a {@link Random} instance.
 */
public abstract class RandomSource extends RandomBase {
    @Override
    public int nextMixedInt(int max) {
        return IntMixer.mix(this.getRandom().nextInt(), max);
    }

    @Override
    public int nextInt() {
        return this.getRandom().nextInt();
    }

    @Override
    public int nextIntBelow(int max) {
        return this.getRandom().nextInt(max);
    }

    @Override
    public long nextLong() {
        return this.getRandom().nextLong();
    }

    public abstract Random getRandom();
}
