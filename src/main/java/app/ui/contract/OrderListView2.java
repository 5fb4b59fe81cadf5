/*
 * ErrorView callbacks for order lists: raw OrderData entries, list items with a total count,
 * load-more completion, and an empty signal.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.OrderListItem;

import java.util.List;

public interface OrderListView2 extends ErrorView {
    public void showOrders(List<OrderData> orders);
    public void showOrderListItems(List<OrderListItem> orderListItems,int orderCount);
    public void onLoadMoreFinished();
    public void onOrdersEmpty();
}
