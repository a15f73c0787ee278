/*
 * A static bridge to FilesKt.copyTo that takes a bitmask choosing which arguments fall back to
 * defaults.
 */
package fileio;

import java.io.File;
import java.io.IOException;

/**
 * File copying, handed on to Kotlin's copyTo. Bit 2 of nRead gives overwrite its default (false),
 * bit 4 gives bufferSize its default (8 KiB).
 */
public class FileHelpers {

    public static File copyTo(File file, File target, boolean overwrite, int bufferSize, int nRead, Object o) throws IOException {
        // For example, nRead 6 (bits 2 and 4) copies without overwriting and with an 8192-byte
        // buffer, while nRead 0 uses both arguments as given.
        return kotlin.io.FilesKt.copyTo(file, target,
                (nRead & 2) == 0 && overwrite,
                (nRead & 4) != 0 ? 8 * 1024 : bufferSize);
    }
}
