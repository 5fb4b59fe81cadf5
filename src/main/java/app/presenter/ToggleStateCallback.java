/*
 * Single-method contract reporting an index together with its selection flag.
 */
package app.presenter;

public interface ToggleStateCallback {
    void onToggleIndex(int index, boolean isSelect);
}
