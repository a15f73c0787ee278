package ad.support;

import kotlin.random.Random;

@SuppressWarnings({"NullableProblems", "WeakerAccess", "unused"})
public final class RandomIds {
  public static final RandomIds INSTANCE = new RandomIds();

  /**
   * Generates a random id between 10000000 and 100000000.
   *
   * @return generated random id.
   */
  public static final int nextRandomId() {
    return Random.Default.nextInt(10000000, 100000000);
  }

  // Private constructor: INSTANCE is the sole instance, and nextRandomId is static.
  private RandomIds() {
  }
}
