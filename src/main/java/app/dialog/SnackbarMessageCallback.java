/*
 * Handles the timer's message on the snackbar Handler's thread: it notifies the optional timeout
 * listener first, then dismisses; returning false also lets Handler.handleMessage run.
 */
package app.dialog;

import android.os.Handler;
import android.os.Message;

public class SnackbarMessageCallback implements Handler.Callback {
    public final SnackbarDialog snackbar;

    public SnackbarMessageCallback(final SnackbarDialog snackbar) {
        this.snackbar = snackbar;
    }

    public boolean handleMessage(Message msg) {
        final SnackbarDialog.TimeoutListener timeoutListener = snackbar.timeoutListener;
        if (timeoutListener != null) {
            timeoutListener.onTimeout();
        }
        snackbar.dismiss();
        return false;
    }
}
