/*
 * Callbacks for one compression run, delivered by Compressor through its main-looper Handler,
 * except the immediate null-source error.
 */
package image.compress;

import java.io.File;

public interface CompressListener {
    void onStart();
    void onSuccess(File file);
    void onError(Throwable e);
}
