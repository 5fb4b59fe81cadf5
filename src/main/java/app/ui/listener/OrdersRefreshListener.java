/*
 * On swipe refresh, reloads completed orders from page 0 with size 10 and sets the page to 1, so
 * the next load-more continues from there.
 */
package app.ui.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.alvodex.stu.ui.fragment.OrdersCompleteFragment;

public class OrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final OrdersCompleteFragment fragment;

    public OrdersRefreshListener(OrdersCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.completeOrder(0, 10);
        OrdersCompleteFragment.setPage(fragment, 1);
    }
}
