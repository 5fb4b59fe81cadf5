/*
 * Click handler for the load-more view in the completed-orders list. It passes the clicked view to
 * the adapter's load-more listener and does nothing when no listener is set.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.OrdersCompleteAdapter;

public class OrdersCompleteClickListener implements View.OnClickListener {
    public final OrdersCompleteAdapter adapter;

    public OrdersCompleteClickListener(OrdersCompleteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (OrdersCompleteAdapter.getLoadMoreListener(adapter) != null) {
            OrdersCompleteAdapter.getLoadMoreListener(adapter).onLoadMoreClick(v);
        }
    }
}
