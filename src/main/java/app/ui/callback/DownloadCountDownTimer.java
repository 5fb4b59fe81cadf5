/*
 * A countdown that closes DownloadActivity when it runs out; individual ticks do nothing.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.activity.DownloadActivity;

public class DownloadCountDownTimer extends CountDownTimer {
    public final DownloadActivity activity;

    public DownloadCountDownTimer(DownloadActivity downloadActivity,
                                  long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = downloadActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Finishing comes first, so cancelCountDown runs on an activity that is already finishing.
        activity.finish();
        DownloadActivity.cancelCountDown(activity);
    }
}
