/*
 * Presenter for membership purchase: each request shows a loading dialog (membership info only
 * when showLoading is set), calls MembershipService and hands the reply to a callback built with
 * this presenter, which writes back to view. The balance lookup alone goes through the
 * PaymentRepository created in the constructor and shows no loading dialog. The five static
 * getters each return the inherited context for those callbacks.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.model.MemberProduct;
import com.alvodex.stu.model.OrderData;

import app.core.speech.BasePresenter;
import app.presenter.MemberView;
import app.api.course.MembershipService;
import app.api.PaymentRepository;
import app.ui.contract.PaymentResultView;

public class MemberOrderPresenter extends BasePresenter implements MemberView {
    public MembershipService dataSource;
    public PaymentResultView view;
    public PaymentRepository logger;

    public MemberOrderPresenter(PaymentResultView view, MembershipService dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        // Always created here rather than passed in, unlike dataSource.
        this.logger = new PaymentRepository();
    }

    public static Context getContext(MemberOrderPresenter presenter) {
        return presenter.context;
    }

    public static Context getAppContext(MemberOrderPresenter presenter) {
        return presenter.context;
    }

    public static Context getParentContext(MemberOrderPresenter presenter) {
        return presenter.context;
    }

    @Override
    public void showMemberTip(String orderId) {
        view.showLoadingDialog("");
        dataSource.confirmMemberPayment(orderId, new PayVerifyCallback(this));
    }

    @Override
    public void hideMember() {
        view.showLoadingDialog("");
        dataSource.fetchKMemberProductList(new MemberProductCallback(this));
    }

    @Override
    public void showMembership(boolean hideTip, boolean showLoading) {
        if (showLoading) {
            view.showLoadingDialog("");
        }
        // Both flags are handed to MemberInfoCallback3, showLoading before hideTip.
        dataSource.fetchKMemberInfo(new MemberInfoCallback3(this, showLoading, hideTip));
    }

    public void purchaseProduct(MemberProduct wantToBuy) {
        view.showLoadingDialog("");
        // wantToBuy must not be null: its product code is read after the loading dialog is already
        // shown.
        dataSource.fetchMemberBuy(wantToBuy.getProductCode(), new CreateOrderCallback2(this));
    }

    public void fetchOrderData(OrderData order) {
        // order is carried in OrderDataCallback2 so the reply can show either the order with the
        // balance or the plain order.
        logger.getTotalBalance3(new OrderDataCallback2(this, order));
    }

    static Context getOwnerContext(MemberOrderPresenter p) {
        return p.context;
    }

    static Context getHostContext(MemberOrderPresenter p) {
        return p.context;
    }
}
