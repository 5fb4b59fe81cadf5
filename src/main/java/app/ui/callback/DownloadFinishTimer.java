/*
 * Countdown on the download screen that ignores ticks and, when time runs out, finishes the
 * activity and then cancels the countdown through the activity.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.activity.DownloadNewActivity;

public class DownloadFinishTimer extends CountDownTimer {
    public DownloadFinishTimer(DownloadNewActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public final DownloadNewActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.finish();
        activity.cancelCountDown();
    }
}
