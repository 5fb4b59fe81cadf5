/*
 * Callback that delivers one result as a boolean, a file string and an int through onResult.
 */
package app.oral.callback;

public interface ResultCallback {
    void onResult(boolean first, String file, int last);
}
