/*
 * Static bridges to Kotlin's whole-file reads and writes. The reads take a mask in which bit 1
 * switches to UTF-8, while writeText always uses the charset it is given.
 */
package fileio;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.text.Charsets;

/**
 * Reading and writing whole files, handed on to Kotlin's file functions. Bit 1 of nRead gives the
 * charset its default, UTF-8.
 */
public class FileReadWrite {

    public static List readLines(File file, Charset charset, int nRead, Object o) {
        // nRead 1 reads as UTF-8 even when charset is null; nRead 0 uses charset as given.
        return kotlin.io.FilesKt.readLines(file, (nRead & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    public static String readText(File file, Charset charset, int nRead, Object o) {
        return kotlin.io.FilesKt.readText(file, (nRead & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    public static void writeText(File file, String text, Charset charset) {
        kotlin.io.FilesKt.writeText(file, text, charset);
    }
}
