/*
 * Three void methods: one takes an OrderData, one two ints and a boolean, and one a long and an
 * int.
 */
package app.presenter;

import com.alvodex.stu.model.OrderData;

public interface OrderView {
    public void submitOrder(OrderData orderData);
    public void loadOrders(int result, int tag, boolean isVip);
    public void cancelOrder(long time,int remind);
}
