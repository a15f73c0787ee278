package display;

/**
 * Outcome handed to MraidBridge's resize, expand and refresh callbacks.
 */
public final class ResolvedView {
}
