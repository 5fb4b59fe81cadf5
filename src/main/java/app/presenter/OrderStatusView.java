package app.presenter;

import com.alvodex.stu.model.OrderData;

public interface OrderStatusView {
    public void showOrderLoading();

    /**
     * Three adjacent booleans, so a swapped flag compiles silently.
     */
    public void showOrderStatus(boolean order, boolean first, boolean allow, OrderData orderData);
    public void showOrderError(String errStatus);
}
