/*
 * ErrorView callbacks to show an order with a double total, an award count, and a created order.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.AwardCount;
import com.alvodex.stu.model.OrderData;

public interface OrderView extends ErrorView {
    public void showOrder(OrderData order, double total);
    public void showAwardCount(AwardCount awardCount);
    public void onOrderCreated(OrderData order);
}
