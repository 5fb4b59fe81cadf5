package app.shared.core.event;

import com.alvodex.stu.model.OrderData;

public class PaySuccessSignal {
    public int payChannel;
    public OrderData orderData;

    public int getPayChannel() {
        return payChannel;
    }

    public OrderData getOrderData() {
        return orderData;
    }
}
