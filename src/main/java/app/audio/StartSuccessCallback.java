/*
 * Declares a listener with one start hook and one success hook.
 */
package app.audio;

public interface StartSuccessCallback {
    void onStart();
    void success();
}
