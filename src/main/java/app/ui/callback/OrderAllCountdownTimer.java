package app.ui.callback;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.fragment.OrderAllFragment;

import java.util.ArrayList;

/**
 * One clock for the whole order list: each tick reaches every row callback the fragment holds.
 */
public class OrderAllCountdownTimer extends CountDownTimer {
    public final OrderAllFragment fragment;

    public OrderAllCountdownTimer(OrderAllFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for (Object callback : new ArrayList<Object>(OrderAllFragment.getCallbacks(fragment).values())) {
            ((OrderAllFragment.Callback2) callback).onTick();
        }
    }

    @Override
    public void onFinish() {
    }
}
