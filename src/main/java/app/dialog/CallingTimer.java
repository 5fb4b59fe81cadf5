/*
 * Drives CallingDialog's periodic callback: on each tick it looks up the owner's current listener
 * and calls onCalling, and does nothing while no listener is set.
 */
package app.dialog;

import android.os.CountDownTimer;

public class CallingTimer extends CountDownTimer {

    public final CallingDialog owner;

    public CallingTimer(CallingDialog callingDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = callingDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (CallingDialog.getListener(owner) != null) {
            CallingDialog.getListener(owner).onCalling();
        }
    }

    @Override
    public void onFinish() {

    }
}
