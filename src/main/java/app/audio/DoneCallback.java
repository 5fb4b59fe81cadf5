/*
 * Declares a listener with a single no-argument done hook.
 */
package app.audio;

public interface DoneCallback {
    void onDone();
}
