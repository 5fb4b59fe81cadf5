package app.ui.listener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.SignupFragment;

public class SignupCountdownTimer extends CountDownTimer {
    public final SignupFragment fragment;

    /**
     * @param millisInFuture   The number of millis in the future from the call to {@link #start()}
     *                         until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                         {@link #onTick(long)} callbacks.
     */
    public SignupCountdownTimer(SignupFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        TextView tvIdentifyCode = fragment.tvIdentifyCode;
        // The label view can be null when the timer fires, so both callbacks check it first.
        if (tvIdentifyCode != null) {
            tvIdentifyCode.setText("重新发送");
            // setTextSize(float) uses sp units, so this is 13sp.
            fragment.tvIdentifyCode.setTextSize(13);
            fragment.tvIdentifyCode.setEnabled(true);
            fragment.tvIdentifyCode.setTextColor(Color.parseColor("#e4af0a"));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.tvIdentifyCode != null) {
            // Integer division truncates: 59 600 ms left shows "重新获取 59s".
            StringBuilder millis = new StringBuilder(millisUntilFinished / 1000L + "");//秒
            fragment.tvIdentifyCode.setText("重新获取 " + millis + "s");
            fragment.tvIdentifyCode.setTextColor(Color.parseColor("#808080"));
            // The label stays disabled on every tick and is re-enabled only in onFinish.
            fragment.tvIdentifyCode.setEnabled(false);
        }
    }
}
