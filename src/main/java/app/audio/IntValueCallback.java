/*
 * Declares a listener that receives one integer value.
 */
package app.audio;

public interface IntValueCallback {
    void onValue(int value);
}
