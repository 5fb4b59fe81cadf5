/*
 * Single-method listener whose onComplete takes no arguments and returns nothing.
 */
package app.oral.callback;

public interface ActionCallback {
    void onComplete();
}
