/*
 * Rx subscriber for order-status polling in OrderPayPresenter. In pollOnly mode, return code 200
 * counts as paid. Otherwise the order counts as paid when its status differs from the localized
 * wait-pay text. A paid order hides loading and sets the dialog title to the order code; an unpaid
 * result or an error shows the dialog only when showLoading is set.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Result;

import rx.Subscriber;

/**
 * 轮询结果回调
 */
public class OrderPollSubscriber extends Subscriber<Result<OrderData>> {
    public final OrderPayPresenter presenter;
    public final boolean showLoading;
    public final boolean dismissLoading;
    public final boolean pollOnly;
    public final OrderData order;

    public OrderPollSubscriber(OrderPayPresenter presenter, boolean showLoading, boolean dismissLoading, boolean pollOnly, OrderData order) {
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.dismissLoading = dismissLoading;
        this.pollOnly = pollOnly;
        this.order = order;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // When dismissLoading is true, the loading dialog is not hidden here and only the dialog
        // is shown.
        if (showLoading) {
            if (!dismissLoading) {
                presenter.view.hideLoadingDialog();
            }
            presenter.view.showDialog();
        }
    }

    @Override
    public void onNext(Result<OrderData> result) {
        if (pollOnly) {
            if (result.getReturnCode() == 200) {
                //支付成功
                presenter.view.hideLoadingDialog();
                // This mode does not read the result data, so it uses the order passed in at
                // construction.
                presenter.view.setDialogTitle(order.getOrderCode());
            } else {
                if (showLoading) {
                    presenter.view.hideLoadingDialog();
                    presenter.view.showDialog();
                }
            }
        } else {
            OrderData data = result.getData();
            // Null data counts as unpaid. For example, a status equal to the wait_pay string shows
            // the dialog if showLoading is set, while any other status is treated as paid.
            if (data != null && !StringUtils.equals(OrderPayPresenter.getContext(presenter).getResources().getString(R.string.wait_pay), data.getOrderStatus())) {
                //支付成功
                presenter.view.hideLoadingDialog();
                presenter.view.setDialogTitle(data.getOrderCode());
            } else {
                if (showLoading) {
                    presenter.view.hideLoadingDialog();
                    presenter.view.showDialog();
                }
            }
        }
    }

}
