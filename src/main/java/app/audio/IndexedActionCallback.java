/*
 * Declares a listener with a reset hook and an index-selected hook.
 */
package app.audio;

public interface IndexedActionCallback {
    void onReset();
    void onIndexSelected(int index);

}
