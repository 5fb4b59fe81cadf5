/*
 * Declares a listener that receives a single boolean toggle value.
 */
package app.audio;

public interface BooleanCallback {
    void onToggle(boolean value);
}
