package app.util;

/**
 * Callers still build the message string before calling, even though trace discards it.
 */
public class Tracer {
    // Intentionally does nothing.
    public static void trace(String message){
    }
}
