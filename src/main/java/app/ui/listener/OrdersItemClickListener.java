/*
 * Load-more handler for completed orders. It requests the fragment's current page with page size
 * 10, then advances the page.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.adapter.OrdersCompleteAdapter;
import com.alvodex.stu.ui.fragment.OrdersCompleteFragment;

public class OrdersItemClickListener implements OrdersCompleteAdapter.LoadMoreListener {

    public final OrdersCompleteFragment fragment;

    public OrdersItemClickListener(OrdersCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreClick(View view) {
        // Uses the page value read before the increment. For example, page 1 is requested and page
        // becomes 2.
        fragment.presenter.completeOrder(OrdersCompleteFragment.getPage(fragment), 10);
        fragment.page++;
    }
}
