/*
 * Declares a listener with a single no-argument completion hook.
 */
package app.audio;

public interface CompleteCallback {
    void onComplete();
}
