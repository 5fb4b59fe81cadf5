/*
 * Serializable pairing of an OrderData reference with an int payChannel that is zero until set.
 * Serializing a non-null orderData needs OrderData itself to be serializable.
 */
package app.event;

import com.alvodex.stu.model.OrderData;

import java.io.Serializable;

public class OrderPayment implements Serializable {
    public OrderData orderData;
    public int payChannel;


    public OrderData getOrderData() {
        return orderData;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }
}
