package app.presenter;

import com.alvodex.stu.model.OrderData;

/**
 * This is not an EventTracker. result and tag are adjacent ints.
 */
public interface OrderView {
    public void showOrder(OrderData orderData);
    public void showOrderResult(int result, int tag, boolean isVip);
    public void showOrderStatus(long time,int remind);
}
