package reflect;

/**
 * Represents the variance of a type projection.
 */
public enum Variance {

    /**
     * The type projection is invariant.
     */
    INVARIANT,

    /**
     * The type projection is contravariant.
     */
    IN,

    /**
     * The type projection is covariant.
     */
    OUT;

}
