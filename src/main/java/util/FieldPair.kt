package util

/**
 * Two values kept together.
 */
data class FieldPair<A, B>(val first: A, val second: B)
