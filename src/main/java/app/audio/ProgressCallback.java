/*
 * Declares a listener that receives one integer progress value.
 */
package app.audio;

public interface ProgressCallback {
    void onProgress(int progress);
}
