/*
 * Holds no state, and the private constructor means it is never instantiated.
 */
package app.transport.core;

/**
 * The transport runtime; the dispatcher logs under its name.
 */
public final class TransportRuntime {
    private TransportRuntime() {
    }
}
