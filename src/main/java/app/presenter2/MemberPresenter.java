/*
 * Presenter for membership purchase. It loads member info and product lists, creates an order for
 * a chosen product, loads the balance for payment and verifies a completed payment. Each call
 * except loadBalance first shows an empty loading dialog. Each call hands work to a dedicated
 * callback that receives this presenter and reaches view and context through it.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.model.MemberProduct;
import com.alvodex.stu.model.OrderData;

import app.api.ComboOrderApi;
import app.api.MemberOrderApi;
import app.api.PaymentRepository;
import app.core.speech.BasePresenter;
import app.presenter.ProductCallback;
import app.ui.contract.MemberPayView;

public class MemberPresenter extends BasePresenter implements ProductCallback {

    public MemberOrderApi model;
    public MemberPayView view;
    public ComboOrderApi comboOrderApi;
    public PaymentRepository paymentRepository;


    public MemberPresenter(MemberPayView view) {
        this.view = view;
        this.model = new MemberOrderApi();
        this.comboOrderApi = new ComboOrderApi();
        this.paymentRepository = new PaymentRepository();
    }

    /**
     * getContext, getContext2, getContext3 and getAppContext all return the same inherited
     * context, so it makes no difference which one a callback uses.
     */
    public static Context getContext(MemberPresenter presenter) {
        return presenter.context;
    }

    public static Context getContext2(MemberPresenter presenter) {
        return presenter.context;
    }

    public static Context getContext3(MemberPresenter presenter) {
        return presenter.context;
    }

    /**
     * 开通登陆会员成功,调用校验接口
     *
     * @param orderNumber 订单号码
     */
    @Override
    public void showProductTip(final String orderNumber) {
        view.showLoadingDialog("");
        // Verifies the order after a payment is reported as successful; PaymentVerifyCallback
        // handles the result.
        model.payMemberSuccess2(
                orderNumber,
                new PaymentVerifyCallback(MemberPresenter.this)
        );
    }

    @Override
    public void onProductToggle(final boolean checked) {
        view.showLoadingDialog("");

        model.getMemberProductList(
                checked,
                new ListDataCallback(MemberPresenter.this)
        );
    }

    /**
     * 获取会员信息
     *
     * @param needRefresh 是否需要刷新
     */
    @Override
    public void onProductFlags(final boolean needRefresh, final boolean isVip) {
        view.showLoadingDialog("");
        // The member-info request itself takes no arguments; only needRefresh is handed to the
        // callback.
        model.getMemberInfo3(
                new MemberInfoRefreshCallback(MemberPresenter.this, needRefresh)
        );
    }


    @Override
    public void onProductItem(final MemberProduct product, final boolean isVip) {
        view.showLoadingDialog("");
        // Only the product code is sent; the full product and isVip are carried to
        // OrderCreateCallback4 for use when the order returns.
        model.getMemberBuy2(product.getProductCode(),
                new OrderCreateCallback4(MemberPresenter.this, product, isVip));
    }

    /**
     * Unlike the other calls, this shows no loading dialog. The price, the order and the recharge
     * flag are carried through to MemberPayCallback.
     */
    public void loadBalance(MemberProduct mMemberPrice, final OrderData info, boolean needRecharge) {
        this.paymentRepository.getTotalBalance3(new MemberPayCallback(MemberPresenter.this, mMemberPrice, info, needRecharge));
    }

    static Context getAppContext(MemberPresenter p) {
        return p.context;
    }
}
