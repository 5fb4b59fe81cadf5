/*
 * Shows an order's remaining payment time as zero-padded hours, minutes and seconds, decrementing
 * the order's own stored countdown. Every tick clamps payCountdown at zero, formats it and stores
 * it 1000 ms lower, so the display steps one second per tick whatever millisUntilFinished says.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.activity.OrderDetail3Activity;

public class OrderDetail3CountdownTimer extends CountDownTimer {
    public final OrderDetail3Activity activity;

    public OrderDetail3CountdownTimer(OrderDetail3Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // For example, 59,000 ms gives 0h 0m 59s and shows as 00小时00分59秒, while 90,000,000 ms
            // shows 25 hours because hours are not wrapped.
            long countdownInFuture = Math.max(0L, OrderDetail3Activity.getOrderData(activity).getPayCountdown());
            //转化为小时、分钟、秒
            int hours = (int) (countdownInFuture / 1000 / 60 / 60);
            int minutes = (int) (countdownInFuture / 1000 / 60 % 60);
            int seconds = (int) (countdownInFuture / 1000 % 60);
            //显示
            activity.tvTime.setText((hours < 10 ? "0"+hours : hours) + "小时" + (minutes < 10 ? "0"+minutes : minutes) + "分" + (seconds < 10 ? "0"+seconds : seconds) + "秒");
            // At zero, the stored value becomes -1000 until the next clamp. Any exception while
            // reading or formatting is swallowed, so the text stays as it was.
            OrderDetail3Activity.getOrderData(activity).setPayCountdown(countdownInFuture-1000);
        } catch (Exception e){

        }
    }

    @Override
    public void onFinish() {

    }
}
