/*
 * Four void methods with no parent. requestPay and requestWechatPay both take a Pay object, and
 * requestPay also takes an OrderData, a boolean and a string.
 */
package app.presenter;

import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Pay;

public interface PayView {
    public void loadPayPlatforms();

    public void requestPay(OrderData orderData, boolean firstCourse, String tip,Pay pay);
    public void requestWechatPay(String orderId,Pay pay,int tag);
    public void requestFreeOrder(String errStatus);
}
