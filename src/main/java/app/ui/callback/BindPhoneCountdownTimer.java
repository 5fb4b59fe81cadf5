/*
 * Drives the resend-code label of the phone-binding screen. Each tick shows the remaining whole
 * seconds in the label, and when the countdown ends the label returns to its send prompt and is
 * enabled again.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.activity.BindPhoneActivity;

public class BindPhoneCountdownTimer extends CountDownTimer {
    public final BindPhoneActivity activity;

    public BindPhoneCountdownTimer(BindPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows as 59s.
        activity.tvResendCode.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
    }

    @Override
    public void onFinish() {
        activity.tvResendCode.setText("点击发送");
        activity.tvResendCode.setEnabled(true);
    }
}
