/*
 * Runs on a background thread, sleeps for the snackbar's duration, then posts an empty message to
 * its handler; an interrupted sleep makes it post early.
 */
package app.dialog;

import android.os.Message;

/**
 * 用于定时关闭水滴提醒对话框
 */
public class SnackbarTimer implements Runnable {
    public final SnackbarDialog snackbar;

    public SnackbarTimer(final SnackbarDialog snackbar) {
        this.snackbar = snackbar;
    }

    public void run() {
        try {
            Thread.sleep(SnackbarDialog.readDuration(snackbar));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        snackbar.handler.sendMessage(new Message());
    }
}
