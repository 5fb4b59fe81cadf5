/*
 * Single-method callback contract for a back-press event with no arguments.
 */
package app.presenter;

public interface BackCallback {
    void onBackPressed();
}
