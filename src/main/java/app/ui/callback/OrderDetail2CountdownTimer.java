/*
 * Shows an order's remaining payment time as zero-padded hours, minutes and seconds, counting down
 * its own stored copy of that time. Each tick reads the order's payCountdown and clamps it at
 * zero. It then formats the value and writes it back 1000 ms smaller, ignoring
 * millisUntilFinished.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.activity.OrderDetail2Activity;

public class OrderDetail2CountdownTimer extends CountDownTimer {
    public final OrderDetail2Activity activity;

    public OrderDetail2CountdownTimer(OrderDetail2Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // For example, 3,725,000 ms splits into 1h 2m 5s and shows as 01小时02分05秒; hours are
            // not capped at 24.
            long countdownInFuture = Math.max(0L, OrderDetail2Activity.getOrderData(activity).getPayCountdown());
            //转化为小时、分钟、秒
            int hours = (int) (countdownInFuture / 1000 / 60 / 60);
            int minutes = (int) (countdownInFuture / 1000 / 60 % 60);
            int seconds = (int) (countdownInFuture / 1000 % 60);
            //显示
            activity.tvTime.setText((hours < 10 ? "0"+hours : hours) + "小时" + (minutes < 10 ? "0"+minutes : minutes) + "分" + (seconds < 10 ? "0"+seconds : seconds) + "秒");
            // At zero, the value written back is -1000, and the next tick's clamp turns it into 0
            // again; any exception here is caught, leaving the text as it was.
            OrderDetail2Activity.getOrderData(activity).setPayCountdown(countdownInFuture-1000);
        } catch (Exception e){

        }
    }

    @Override
    public void onFinish() {

    }
}
