/*
 * Static façade over reading, writing and copying files. Each method passes its arguments
 * unchanged to FileReadWrite or FileHelpers and returns that result, adding no logic of its own.
 * The extra int and Object parameters are forwarded exactly as given.
 */
package fileio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class FilesKt extends FileHelpers {
    public static List readLines(File $this$readLines, Charset charset, int nRead, Object o) throws FileNotFoundException {
        return FileReadWrite.readLines($this$readLines, charset, nRead, o);
    }

    public static String readText(File $this$readText, Charset charset, int nRead, Object o) {
        return FileReadWrite.readText($this$readText, charset, nRead, o);
    }

    public static void writeText(File $this$writeText, String text, Charset charset) throws IOException {
        FileReadWrite.writeText($this$writeText, text, charset);
    }

    public static File copyTo(File $this$copyTo, File target, boolean overwrite, int bufferSize, int nRead, Object o) throws IOException {
        return FileHelpers.copyTo($this$copyTo, target, overwrite, bufferSize, nRead, o);
    }
}
