package app.markers;

/**
 * Marks a type for the code that looks for it; it has no members.
 */
public interface Marker {
}
