/*
 * Per-tick callback that shows an order's stored pay countdown as HH:MM:SS on the holder's pay
 * button. It then lowers the stored value by one second. The counter lives in the OrderData, so
 * each onTick call advances it by exactly 1000 ms, whatever real time has passed.
 */
package app.ui.adapter;

import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.fragment.OrderAllFragment;

public class OrderPayCountdown implements OrderAllFragment.Callback2 {
    public final OrderItemHolder holder;
    public final OrderData order;
    public OrderPayCountdown(OrderItemHolder holder, OrderData order) {
        this.holder = holder;
        this.order = order;
    }
    @Override
    public void onTick() {
        long time = Math.max(0, order.getPayCountdown());
        int hour = (int) (time / 1000 / 3600);
        int minute = (int) (time / 1000 / 60 % 60);
        int second = (int) (time / 1000 % 60);
        OrderItemHolder.getUnpayButton(holder).setText("支付 " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
        // Lowered after display, so the first tick shows the starting value. It is clamped at 0
        // and never goes negative.
        order.setPayCountdown(Math.max(0, time - 1000));
    }
}
