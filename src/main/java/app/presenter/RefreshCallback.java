/*
 * Single-method contract signalling, with no arguments, that a refresh is done.
 */
package app.presenter;

public interface RefreshCallback {
    void onRefreshDone();
}
