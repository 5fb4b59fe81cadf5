/*
 * Shows how long remains until an order item's invalid time as zero-padded hours, minutes and
 * seconds. Each tick parses the item's invalidTime string, subtracts the current clock time and
 * clamps the difference at zero before formatting. millisUntilFinished is unused, so the text
 * follows the wall clock.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.activity.OrderDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailCountdownTimer extends CountDownTimer {
    public final OrderDetailActivity activity;

    public OrderDetailCountdownTimer(OrderDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            String invalidTime = OrderDetailActivity.getOrderItem(activity).getInvalidTime();
            //指定格式，需要加上时分秒
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsing uses the device's default time zone. A string that cannot be parsed with
            // yyyy-MM-dd HH:mm:ss throws ParseException, which the catch swallows, leaving the
            // text unchanged.
            Date endTime = sdf.parse(invalidTime);
            long now = System.currentTimeMillis();
            // E.g. an invalid time of 10:00:00 with the clock at 08:59:30 leaves 3,630,000 ms,
            // shown as 01小时00分30秒; a past deadline shows all zeros.
            long startTime = Math.max(0L, endTime.getTime() - now);
            //转化为小时、分钟、秒
            int hours = (int) (startTime / 1000 / 60 / 60);
            int minutes = (int) (startTime / 1000 / 60 % 60);
            int seconds = (int) (startTime / 1000 % 60);
            //显示
            activity.tvTime.setText((hours < 10 ? "0"+hours : hours) + "小时" + (minutes < 10 ? "0"+minutes : minutes) + "分" + (seconds < 10 ? "0"+seconds : seconds) + "秒");
        } catch (Exception e){

        }
    }

    @Override
    public void onFinish() {

    }
}
