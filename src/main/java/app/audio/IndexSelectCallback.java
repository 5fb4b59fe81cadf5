/*
 * Declares a listener that receives the index of a selection.
 */
package app.audio;

public interface IndexSelectCallback {
    void onSelect(int index);
}
