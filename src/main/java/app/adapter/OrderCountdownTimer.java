/*
 * Per-row countdown that, on each tick, shows the remaining payment time of the row's order as
 * HH:MM:SS while the order's drop flag is "YES" and hides the label otherwise. The shown time
 * comes from the pay countdown stored on the order data, which each tick reads and then lowers,
 * not from the timer's own remaining time.
 */
package app.adapter;

import android.os.CountDownTimer;
import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.adapter.OrdersAdapter;

public class OrderCountdownTimer extends CountDownTimer {
    public final OrdersAdapter.ItemViewHolder holder;

    public OrderCountdownTimer(OrdersAdapter.ItemViewHolder holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (StringUtils.equals(OrdersAdapter.ItemViewHolder.getOrderData(holder).getDropEnable(), "YES")) {
            holder.tvLeftTime.setVisibility(View.VISIBLE);
            long payCountdown = OrdersAdapter.ItemViewHolder.getOrderData(holder).getPayCountdown();
            // Example: 3725000 ms gives 3725 s, so 1 h, 2 min and 5 s, shown as 01:02:05. Hours
            // are not wrapped at 24.
            long seconds = payCountdown / 1000;
            int secondsLeft = (int) (seconds % 60);
            int minutesLeft = (int) (seconds / 60 % 60);
            int hoursLeft = (int) (seconds / 3600);
            holder.tvLeftTime.setText("剩余支付时间 "
                    + (hoursLeft < 10 ? "0" + hoursLeft : hoursLeft) + ":"
                    + (minutesLeft < 10 ? "0" + minutesLeft : minutesLeft) + ":"
                    + (secondsLeft < 10 ? "0" + secondsLeft : secondsLeft));
            // The stored countdown drops by 1000 ms per tick, never below zero, independent of millisUntilFinished.
            OrdersAdapter.ItemViewHolder.getOrderData(holder).setPayCountdown(Math.max(0L, payCountdown - 1000L));
        } else {
            // INVISIBLE keeps the label's space in the layout, so the row does not shift when the
            // time label goes away.
            holder.tvLeftTime.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFinish() {
    }
}
