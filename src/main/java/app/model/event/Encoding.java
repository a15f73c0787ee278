/*
 * Immutable value type naming an encoding, compared by its name.
 */
package app.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {
    @NonNull
    private final String name;

    private Encoding(@NonNull String name) {
        // The annotation is not enforced at runtime, so of(null) fails here.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @NonNull
    public static Encoding of(@NonNull String name) {
        return new Encoding(name);
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Encoding) {
            return this.name.equals(((Encoding) other).name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal names always give equal hashes, keeping hashCode consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    @NonNull
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
