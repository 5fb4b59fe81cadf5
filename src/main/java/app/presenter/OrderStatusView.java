/*
 * Three void methods. queryOrder takes three positional booleans before an OrderData, so the order
 * of the flags matters at call sites.
 */
package app.presenter;

import com.alvodex.stu.model.OrderData;

public interface OrderStatusView {
    public void stopPolling();

    public void queryOrder(boolean order, boolean first, boolean allow, OrderData orderData);
    public void startPolling(String errStatus);
}
