/*
 * Declares a listener with one start hook and one success hook.
 */
package app.audio;

public interface ActionCallback {
    void onStart();

    void success();
}
