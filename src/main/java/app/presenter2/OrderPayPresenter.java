/*
 * Presenter that checks whether an order has been paid, using PaymentService, MemberOrderApi and
 * one-second RxJava timers. requestOrderStatus asks verifyPay2, and PayStatusCallback either ends
 * the check or calls startPolling. startPolling hands the order code to LongSubscriber after one
 * second. queryOrder polls an order query every second until unsubscribed. Every timer goes into
 * one CompositeSubscription, so stopPolling cancels them together.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.model.OrderData;

import app.api.MemberOrderApi;
import app.api.PaymentService;
import app.core.speech.BasePresenter;
import app.presenter.OrderStatusView;
import app.ui.contract.DialogView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class OrderPayPresenter extends BasePresenter implements OrderStatusView {
    public DialogView view;
    public PaymentService model;
    public MemberOrderApi orderMapper;
    /**
     * Holds every timer subscription; clear() unsubscribes them but leaves the composite usable
     * for later polls.
     */
    public CompositeSubscription subscriptions;

    public OrderPayPresenter(DialogView view, PaymentService model) {
        this.view = view;
        this.model = model;
        orderMapper = new MemberOrderApi();
        subscriptions = new CompositeSubscription();
    }

    private void requestOrderStatus(final String orderCode) {
        model.verifyPay2(orderCode, new PayStatusCallback(this, orderCode));
    }

    public static Context contextOf(OrderPayPresenter presenter) {
        return presenter.context;
    }

    @Override
    public void startPolling(final String orderCode) {
        // interval(1000, 1000) followed by take(1) emits the single value 0 after one second and
        // then completes. Each startPolling call therefore schedules exactly one LongSubscriber
        // tick.
        Subscription subscription = Observable
                .interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribe(new LongSubscriber(this, orderCode));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void stopPolling() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void queryOrder(final boolean poll, final boolean showDialog, final boolean follow, final OrderData orderData) {
        // Only a non-polling call shows the loading dialog, with empty text; polling rounds run
        // without one.
        if (!poll) {
            view.showLoadingDialog("");
        }
        // Each second the key is chosen: the order code when follow is true, otherwise the numeric
        // id as a string. The key is sent to payMemberSuccessWithOrder or loadOrderDetailConfirmRx
        // respectively. The interval has no limit, so this runs until its subscription is
        // unsubscribed, for example by stopPolling.
        Subscription subscription = Observable
                .interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                .map(aLong -> {
                    if (follow) {
                        return orderData.getOrderCode();
                    } else {
                        return String.valueOf(orderData.getId());
                    }
                })
                .flatMap(s -> {
                    if (follow) {
                        return orderMapper.payMemberSuccessWithOrder(s);
                    } else {
                        return model.loadOrderDetailConfirmRx(s);
                    }
                })
                .compose(OrderPayPresenter.this.ioTransformer())
                .subscribe(new OrderPollSubscriber(this, showDialog, poll, follow, orderData));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Static entry point so that other classes can trigger the private requestOrderStatus.
     */
    public static void checkOrderStatus(OrderPayPresenter presenter, String orderCode) {
        presenter.requestOrderStatus(orderCode);
    }

    static Context getContext(OrderPayPresenter p) {
        return p.context;
    }
}
