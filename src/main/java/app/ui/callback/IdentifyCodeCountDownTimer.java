/*
 * Countdown for the reset password screen's verification-code button. Each tick shows the
 * remaining seconds and keeps the button disabled. When the countdown finishes, the send label
 * returns and the button is enabled again.
 */
package app.ui.callback;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.alvodex.stu.ui.activity.ResetPasswordActivity;

public class IdentifyCodeCountDownTimer extends CountDownTimer {
    public final ResetPasswordActivity activity;

    public IdentifyCodeCountDownTimer(ResetPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // These null checks skip the update when the button view is absent as the timer fires.
        if (activity.btnIdentifyCode != null) {
            activity.btnIdentifyCode.setText("发送验证码");
            activity.btnIdentifyCode.setEnabled(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.btnIdentifyCode != null) {
            // Integer division truncates, so 59600 ms shows as "59".
            String msg = millisUntilFinished / 1000 + "";
            SpannableString spannableString = new SpannableString(msg + "s 后重新发送");
            // The suffix after the seconds is seven characters long, so only that suffix is drawn
            // at 9 dp. With "59", the span covers offsets 2 to 9.
            spannableString.setSpan(new AbsoluteSizeSpan(9, true), msg.length(), 7 + msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.btnIdentifyCode.setText(spannableString);
            activity.btnIdentifyCode.setEnabled(false);
        }
    }
}
