package app.lib.core.common.util;

import android.content.Context;
import android.os.Vibrator;

import com.alvodex.stu.CommApplication;

/**
 * Short vibration when an answer sheet is submitted, and a longer one when the day's limit is hit.
 */
public class SubmitFeedback {
    private static final SubmitFeedback INSTANCE = new SubmitFeedback();

    public static SubmitFeedback getInstance() {
        return INSTANCE;
    }

    public void onSubmit() {
        vibrate(new long[]{0, 40});
    }

    public void onDayLimit() {
        vibrate(new long[]{0, 120, 80, 120});
    }

    private void vibrate(long[] pattern) {
        Vibrator vibrator = (Vibrator) CommApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(pattern, -1);
        }
    }
}
