/*
 * Per-tick callback that recomputes the time left until a fixed deadline string, using the current
 * clock, and writes it as HH:MM:SS on the holder's pay button. Because each tick recomputes from
 * the clock, late or missed ticks cause no drift.
 */
package app.ui.adapter;

import com.alvodex.stu.ui.fragment.OrderAllFragment;

import java.text.SimpleDateFormat;

public class PayTimeCountdown implements OrderAllFragment.Callback2 {
    public final OrderItemHolder holder;
    public final String deadline;
    public PayTimeCountdown(OrderItemHolder holder, String date) {
        this.holder = holder;
        deadline = date;
    }
    @Override
    public void onTick() {
        try{
            // The deadline is reparsed with a new formatter on every tick. Any parse or other
            // exception leaves the button text unchanged.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long time = Math.max(0L, format.parse(deadline).getTime() - System.currentTimeMillis());
            int hour = (int) (time / 1000 / 3600);
            int minute = (int) (time / 1000 / 60 % 60);
            int second = (int) (time / 1000 % 60);
            OrderItemHolder.getUnpayButton(holder).setText("支付 " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
        } catch (Exception e) {
        }
    }
}
