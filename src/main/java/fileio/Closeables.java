/*
 * Closes a Closeable for a block that may already have failed, so that a close error does not
 * replace the first one.
 */
package fileio;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public final class Closeables {
    public static final void closeSuppressed(Closeable $this$closeSuppressed, Throwable cause) {
        try {
            if ($this$closeSuppressed != null) {
                // Without a pending cause, close errors propagate; with one, they are attached to
                // it as suppressed and not thrown. A null closeable is a no-op.
                if (cause == null) {
                    $this$closeSuppressed.close();
                    return;
                }
                try {
                    $this$closeSuppressed.close();
                } catch (Throwable closeException) {
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable undeclared) {
            // Passes the throwable through unchanged, so a checked IOException from close can
            // escape even though this method declares none.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
