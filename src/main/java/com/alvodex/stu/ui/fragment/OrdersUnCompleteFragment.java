/*
 * Shows the user's orders in a paged, pull-to-refresh list and passes each row's actions to the
 * injected presenter, which reports results back through the OrderListView callbacks below.
 * initView asks for the first page. The callbacks refill the adapter and the local orders list
 * together, and they switch which of three panels is visible: the list, the request failure panel
 * or the no-classes panel. setListener wires the row buttons, the refresh gestures and load-more,
 * and each bus event handled here reloads the first page. Choosing a payable order opens
 * PayOrderActivity, and the static BaseFragment.tag is then set from the order's product type.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.OrdersAdapter;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.ProductSnapshot;
import com.alvodex.stu.ui.activity.PayOrderActivity;
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.OrderListView;
import app.presenter.OrderView;
import app.util.Logger;
import app.dialog.CustomDialog;
import app.di.component.OrdersUnCompleteComponent;
import app.di.component.AppComponent;
import app.di.OrderListModule;
import app.event.CodeHolder;
import app.client.core.event.RefreshPageEvent;
import app.client.core.event.OrderChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

public class OrdersUnCompleteFragment extends BaseFragment implements OrderListView {

    @BindView(R.id.ll_has_no_class)
    public LinearLayout llHasNoClass;
    @BindView(R.id.rv_orders_item)
    public RecyclerView rvOrdersItem;
    @BindView(R.id.sr_order_refresh)
    public SwipeRefreshLayout srOrderRefresh;
    @BindView(R.id.sd_refresh_netdata)
    public SimpleDraweeView sdRefreshNetdata;
    @BindView(R.id.request_failure)
    public LinearLayout requestFailure;
    public LinearLayoutManager layoutManager;
    public OrdersAdapter adapter;
    /**
     * Mirrors the adapter's rows index for index. The operation listener reads from this list
     * while the delete listener reads from the adapter, so both must change together.
     */
    public List<OrderData> orders;
    public Bundle bundle;
    /**
     * Last order handed to PayOrderActivity; balance holds the amount sent along with it.
     */
    public OrderData selectedOrder;
    public double balance;
    /**
     * Next page to request on load-more; reset to 1 whenever a first page (page 0) arrives.
     */
    public int pageIndex;

    @Inject
    public OrderView presenter;


    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the module's view, so the injected presenter
        // calls back into this instance.
        OrdersUnCompleteComponent.builder()
                .dependencies(appComponent)
                .module(new OrderListModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int setView() {
        return R.layout.frg_orders_uncomplete;
    }


    @Override
    public void getArgs(Bundle args) {

    }


    @Override
    public void initView() {
        bundle = new Bundle();
        orders = new ArrayList<>();
        // Loads page 0 with 10 orders; true marks it as a first page, so showOrderList replaces
        // the rows instead of appending.
        presenter.loadOrders(0, 10, true);

        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrdersItem.setLayoutManager(lm);
        adapter = new OrdersAdapter(context);
        rvOrdersItem.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);
        rvOrdersItem.setLayoutManager(layoutManager);

    }


    @Override
    public void setListener() {
        // Status strings come from resources, so the comparison follows the app's resource text. A
        // wait-pay order is resubmitted through the presenter, a paid one opens course time
        // selection, and other statuses do nothing.
        adapter.setOperClickListener((view, position) -> {
            OrderData data = orders.get(position);
            if (StringUtils.equals(context.getResources().getString(R.string.wait_pay), data.getOrderStatus())) {
                presenter.submitOrder(data);
            } else {
                if (StringUtils.equals(context.getResources().getString(R.string.paid), data.getOrderStatus())) {
                    startActivity(SelectCourseTimeActivity.class, buildOrderBundle(data));
                } else if (StringUtils.equals(context.getResources().getString(R.string.chose), data.getOrderStatus()) || StringUtils.equals(context.getResources().getString(R.string.finished), data.getOrderStatus())) {

                } else if (StringUtils.equals(context.getResources().getString(R.string.closed), data.getOrderStatus())) {

                }
            }
        });
        adapter.setDeleteClickListener((view, position) -> {
            OrderData order = adapter.getOrder(position);
            // Only orders whose drop flag is exactly "YES" can be removed. A null confirm text
            // cancels at once; otherwise that text is shown in a reused dialog and cancelling
            // waits for the delete button.
            if (StringUtils.equals(order.getDropEnable(), "YES")) {
                if (order.getDropConfirm() == null) {
                    presenter.cancelOrder(order.getId(), position);
                } else {
                    if (confirmDialog == null) {
                        confirmDialog = new CustomDialog(activity);
                    }
                    confirmDialog.setTitle(getString(R.string.confirm_delete))
                            .setMessage(order.getDropConfirm())
                            .setLeftText(getString(R.string.cancel))
                            .setRightText(getString(R.string.delete))
                            .setLeftClickListener(view1 -> confirmDialog.dismiss())
                            .setRightClickListener(view1 -> {
                                confirmDialog.dismiss();
                                presenter.cancelOrder(order.getId(), position);
                            })
                            .show();
                }
            } else {
                onTip(getString(R.string.order_not_delete));
            }
        });
        //刷新监听。
        srOrderRefresh.setOnRefreshListener(() -> {
            // The spinner is cleared right after the request is issued, not when the data arrives.
            presenter.loadOrders(0, 10, true);
            srOrderRefresh.setRefreshing(false);
        });
        // throttleFirst ignores further taps for one second after each accepted tap, so the retry
        // image starts at most one reload per second; errors go to the logger.
        RxView.clicks(sdRefreshNetdata).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    presenter.loadOrders(0, 10, true);
                }, (Action1<Throwable>) Logger::reportThrowable);

        // Requests the current page and then advances. After the first page pageIndex is 1, so
        // this asks for page 1 and leaves pageIndex at 2.
        adapter.setLoadMoreListener(view -> {
            presenter.loadOrders(pageIndex, 10, false);
            pageIndex++;
        });

    }

    /**
     * Otto delivers these events; each handler discards the loaded pages and fetches page 0 again.
     */
    @Subscribe
    public void finishPage(CodeHolder codeHolder) {
        presenter.loadOrders(0, 10, true);
    }

    @Subscribe
    public void orderChange(OrderChangeEvent event) {
        presenter.loadOrders(0, 10, true);
    }

    @Subscribe
    public void refreshPage(RefreshPageEvent event) {
        presenter.loadOrders(0, 10, true);
    }

    /**
     * Maps the product's combo type onto the shared static tag: CRITIQUE to critique, the seven
     * group types to smallclass and the four single types to intelligent. A missing snapshot or
     * any other type leaves the tag as it was.
     */
    public void updateCourseType(OrderData order) {
        ProductSnapshot product = order.getProductSnapshot();
        if (product != null) {
            if (StringUtils.equals(product.getComboType(), "CRITIQUE")) {
                BaseFragment.tag = "critique";
            } else if (StringUtils.equals(product.getComboType(), "SMALLCLASS") ||
                    StringUtils.equals(product.getComboType(), "MULTI") ||
                    StringUtils.equals(product.getComboType(), "PRIZE") ||
                    StringUtils.equals(product.getComboType(), "AWARD") ||
                    StringUtils.equals(product.getComboType(), "MULTI_FRN") ||
                    StringUtils.equals(product.getComboType(), "SAMPLE") ||
                    StringUtils.equals(product.getComboType(), "O2F")) {
                BaseFragment.tag = "smallclass";
            } else if (StringUtils.equals(product.getComboType(), "INTELLIGENT") ||
                    StringUtils.equals(product.getComboType(), "SINGLE") ||
                    StringUtils.equals(product.getComboType(), "BONUS") ||
                    StringUtils.equals(product.getComboType(), "SINGLE_FRN")) {
                BaseFragment.tag = "intelligent";
            }
        }

    }

    /**
     * The reported amount travels to PayOrderActivity as balance with notSave set, and the course
     * tag is updated after the activity is started.
     */
    @Override
    public void showOrderAmount(OrderData order, double amount) {
        if (!isActivityAlive()) {
            return;
        }
        balance = amount;
        selectedOrder = order;
        // This local bundle shadows the field of the same name.
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", order);
        bundle.putDouble("balance", balance);
        bundle.putBoolean("notSave",true);
        startActivity(PayOrderActivity.class, bundle);
        updateCourseType(order);
    }
    @Override
    public void showOrderEmpty() {

        if (!isActivityAlive()) {
            return;
        }
        // Visibility changes are posted to the UI thread so the presenter may call back from
        // another thread.
        activity.runOnUiThread(() -> {
            srOrderRefresh.setVisibility(View.GONE);
            requestFailure.setVisibility(View.VISIBLE);
            llHasNoClass.setVisibility(View.GONE);
        });
    }
    /**
     * Removes the row at position from both lists, keeping them aligned; position must be in range
     * for each.
     */
    @Override
    public void setOrderCount(int position) {
        orders.remove(position);
        adapter.removeOrder(position);
    }
    @Override
    public void showOrderList(List<OrderData> odList, boolean main) {
        if (!isActivityAlive()) {
            return;
        }
        // A first page clears the mirrored list and resets paging; otherwise the new orders are
        // appended after the existing ones.
        if (main) {
            orders.clear();
            pageIndex = 1;
        }
        adapter.updateOrders(odList, main);
        orders.addAll(odList);
        activity.runOnUiThread(() -> {
            srOrderRefresh.setVisibility(View.VISIBLE);
            requestFailure.setVisibility(View.GONE);
            llHasNoClass.setVisibility(View.GONE);
        });
    }

    @Override
    public void hideOrderList() {
        if (!isActivityAlive()) {
            return;
        }
        // Shows the no-classes panel and hides both the list and the failure panel.
        activity.runOnUiThread(() -> {
            srOrderRefresh.setVisibility(View.GONE);
            requestFailure.setVisibility(View.GONE);
            llHasNoClass.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Same hand-off as showOrderAmount, but with a balance of 0.
     */
    @Override
    public void showOrder(OrderData order) {
        if (!isActivityAlive()) {
            return;
        }
        balance = 0;
        selectedOrder = order;
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", order);
        bundle.putDouble("balance", balance);
        bundle.putBoolean("notSave",true);
        startActivity(PayOrderActivity.class, bundle);
        updateCourseType(order);

    }
}
