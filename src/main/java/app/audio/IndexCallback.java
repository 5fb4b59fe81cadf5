/*
 * Declares a listener that receives one integer index value.
 */
package app.audio;

public interface IndexCallback {
    void onIndex(int index);
}
