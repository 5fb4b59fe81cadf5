/*
 * Stream helpers: copyStream moves all bytes from an input stream to an output stream in 16 KB
 * chunks until end of stream, and closeQuietly closes a resource while ignoring IOException.
 * copyStream never closes either stream, so the caller must close them, for example with
 * closeQuietly.
 */
package app.tracking;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {

    public static void copyStream(InputStream inputStream, OutputStream outputStream) {
        try {
            if (inputStream == null || outputStream == null) {
                throw new IOException("Unable to copy from or to a null stream.");
            }
            byte[] buffer = new byte[16384];
            while (true) {
                // read returns the number of bytes filled, which may be fewer than the buffer
                // size, or -1 at end of stream.
                int read = inputStream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception, including a checked IOException, without wrapping
            // it, even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so it never fails and the original throwable
        // escapes as it is.
        throw (T) thrown;
    }
}
