/*
 * Declares a listener with a single no-argument notify hook.
 */
package app.audio;

public interface NotifyCallback {
    void onNotify();
}
