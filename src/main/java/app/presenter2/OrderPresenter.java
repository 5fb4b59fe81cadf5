/*
 * Implements OrderView for an order list screen: loading pages, pricing a submitted order and
 * removing orders. Each request hands its reply to a callback in this package, which updates the
 * shared OrderListView. The OrderService is injected, while the PaymentRepository used for price
 * requests is created in the constructor. The four static accessors all return the same inherited
 * context field.
 */
package app.presenter2;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

import app.api.OrderService;
import app.api.PaymentRepository;
import app.core.speech.BasePresenter;
import app.presenter.OrderView;
import app.ui.contract.OrderListView;

/**
 * 主要提供订单列表接口
 */

public class OrderPresenter extends BasePresenter implements OrderView {

    public OrderListView view;
    public OrderService orderRepository;
    public PaymentRepository helper;

    public OrderPresenter(OrderListView view, OrderService orderRepository){
        this.view = view;
        this.orderRepository = orderRepository;
        helper = new PaymentRepository();
    }

    public static Context getContext(OrderPresenter presenter) {
        return presenter.context;
    }

    public static Context getAppContext(OrderPresenter presenter) {
        return presenter.context;
    }

    /**
     * 加载订单列表
     *
     * @param pageIndex  页码
     * @param pageSize   页尺寸
     */
    @Override
    public void loadOrders(int pageIndex, int pageSize, boolean isUpdate){
        view.showLoadingDialog(context.getString(R.string.loading_orders));
        // OrderListCallback3 receives this presenter together with pageIndex and isUpdate to
        // handle the reply.
        orderRepository.loadOrderList(pageIndex, new OrderListCallback3(this, isUpdate, pageIndex));
    }

    /**
     * 提交订单
     *
     * @param data 需要提交的订单
     */
    @Override
    public void submitOrder(OrderData data) {
        view.showLoadingDialog("");
        String orderCode = "";
        if(data!= null) {
            orderCode = data.getOrderCode();
        }
        // A STANDARD-channel order that already carries a coupon code skips the price request: the
        // view gets an amount of 0.0 and the dialog closes at once. Every other order, including
        // null, goes to getAwardCourseRate3 with its order code, or "" when data is null.
        if (data != null  && StringUtils.equals(data.getOrderChannel(), "STANDARD") && StringUtils.isNotEmpty(data.getCouponCode())) {
            view.showOrderAmount(data, 0.0);
            view.hideLoadingDialog();
            return;
        }

        helper.getAwardCourseRate3(orderCode,new OrderPriceCallback(this,data));
    }

    /**
     * 取消订单
     *
     * @param orderId 取消的订单ID
     */
    @Override
    public void cancelOrder(long orderId, int position) {
        // CouponCallback keeps position so that a 200 reply can update that row through
        // setOrderCount.
        orderRepository.removeOrder(orderId,new CouponCallback(this,position));
    }

    static Context getHostContext(OrderPresenter p) {
        return p.context;
    }

    static Context contextOf(OrderPresenter p) {
        return p.context;
    }
}
