package app.presenter;

import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Pay;

/**
 * This is not an EventTracker. showPay takes a boolean and a string between the order and the Pay
 * object.
 */
public interface PayView {
    public void showPayLoading();

    public void showPay(OrderData orderData, boolean firstCourse, String tip,Pay pay);
    public void showPayResult(String orderId,Pay pay,int tag);
    public void showPayError(String errStatus);
}
