/*
 * Exercises the FilesKt helpers through entry points that take an int mask after the arguments,
 * marking which arguments fall back to their defaults, and also Closeables.closeSuppressed. Files
 * live in a JUnit TemporaryFolder, so each run starts with an empty directory.
 */
package fileio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FilesKtTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileIsWrittenReadAndCopiedWithDefaultsFromTheMask() throws IOException {
        File file = new File(folder.getRoot(), "a.txt");
        FilesKt.writeText(file, "één\ntwee", StandardCharsets.UTF_8);

        // Mask 1 makes the charset take its default, so the null passed in that slot is never
        // used, and the non-ASCII text still reads back line by line.
        assertEquals(Arrays.asList("één", "twee"), FilesKt.readLines(file, null, 1, null));
        assertEquals("één\ntwee", FilesKt.readText(file, StandardCharsets.UTF_8, 0, null));

        File copy = new File(folder.getRoot(), "b.txt");
        // Mask 2 | 4 gives both overwrite and buffer size their defaults, so the 0 buffer size is
        // ignored; the copy does not exist yet, so overwrite does not matter for this call.
        FilesKt.copyTo(file, copy, true, 0, 2 | 4, null);
        assertEquals("één\ntwee", FilesKt.readText(copy, null, 1, null));
        try {
            // Only overwrite is masked here (2), so the passed true is replaced by the default
            // false, and copying onto the existing copy must throw.
            FilesKt.copyTo(file, copy, true, 16, 2, null);
            fail("overwrote although overwrite took its default, false");
        } catch (IOException expected) {
        }
    }

    @Test
    public void closeFailureIsAddedToTheCauseAsSuppressed() {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        IllegalStateException cause = new IllegalStateException("body");
        // With a cause, the close failure is attached to it as suppressed rather than thrown; with
        // a null cause, the close failure itself is thrown.
        Closeables.closeSuppressed(failing, cause);
        assertArrayEquals(new Throwable[] {closeFailure}, cause.getSuppressed());
        try {
            Closeables.closeSuppressed(failing, null);
            fail("close failure without a cause was swallowed");
        } catch (Exception e) {
            assertEquals(closeFailure, e);
        }
    }
}
