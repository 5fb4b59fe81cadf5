/*
 * Presenter for award and coupon ordering that turns view events into requests on a
 * PaymentRepository and a StudentRemoteApi, each passed a callback object built around this
 * presenter. The many static accessors let those callback classes read the presenter's context,
 * view, strings and cached AwardCount, store an AwardCount and invoke the private submitAward.
 * Coupon orders are built the same way in showHomeItem and submitAward: a CouponOrder carrying the
 * coupon SN and the source "ANDROID". Only showHomeItem opens a loading dialog first.
 */
package app.presenter2;

import android.content.Context;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.model.AwardCount;
import com.alvodex.stu.model.OrderData;

import app.api.PaymentRepository;
import app.api.StudentRemoteApi;
import app.core.speech.BasePresenter;
import app.di.CouponOrder;
import app.presenter.HomeCallback;
import app.ui.contract.PayCallbackView;

public class AwardPresenter2 extends BasePresenter implements HomeCallback {
    public final PayCallbackView view;
    /**
     * Cached award state; in this file it is written only through setAwardCount and read through
     * getAwardCount.
     */
    public AwardCount awardCount;
    public PaymentRepository orderRepository;
    public StudentRemoteApi couponRepository;

    public AwardPresenter2(PayCallbackView view) {
        this.view = view;
        couponRepository = new StudentRemoteApi();
        orderRepository = new PaymentRepository();
    }

    // 供回调类访问
    public static PayCallbackView getView(AwardPresenter2 presenter) {
        return presenter.view;
    }

    public static Context getContext(AwardPresenter2 presenter) {
        return presenter.context;
    }

    public static Context contextOf(AwardPresenter2 presenter) {
        return presenter.context;
    }

    public static AwardCount getAwardCount(AwardPresenter2 presenter) {
        return presenter.awardCount;
    }

    public static Context contextFor(AwardPresenter2 presenter) {
        return presenter.context;
    }

    public static Context obtainContext(AwardPresenter2 presenter) {
        return presenter.context;
    }

    public static Context fetchContext(AwardPresenter2 presenter) {
        return presenter.context;
    }

    public static Context readContext(AwardPresenter2 presenter) {
        return presenter.context;
    }

    public static String getStringById(AwardPresenter2 presenter, int resId) {
        return presenter.getString(resId);
    }

    public static String stringOf(AwardPresenter2 presenter, int resId) {
        return presenter.getString(resId);
    }

    public static String stringFor(AwardPresenter2 presenter, int resId) {
        return presenter.getString(resId);
    }

    /**
     * Stores the value on the presenter and returns the same object, so a callback can assign it
     * and use it in one expression.
     */
    public static AwardCount setAwardCount(AwardPresenter2 presenter, AwardCount awardCount) {
        presenter.awardCount = awardCount;
        return awardCount;
    }

    /**
     * Gives callback classes a way into the private submitAward, which carries the AwardCount
     * along to its callback.
     */
    public static void accessSubmitAward(AwardPresenter2 presenter, AwardCount awardCount, String couponSn) {
        presenter.submitAward(awardCount, couponSn);
    }

    @Override
    public void onShowHome() {
        orderRepository.getMemberInfo(new MemberInfoCallback8(this));
    }

    @Override
    public void onHideHome() {
        orderRepository.getTotalBalance3(new ScoreCallback4(this));
    }

    @Override
    public void showHomeItem(String couponSn) {
        CouponOrder couponOrder = new CouponOrder();
        couponOrder.setCouponSN(couponSn);
        couponOrder.setOrderSource("ANDROID");
        // The dialog opens before the request is sent and is not hidden in this method.
        view.showLoadingDialog("");
        couponRepository.createOrderByAward2(couponOrder, new RequestCallback2(this));
    }

    @Override
    public void showHomeTip(String packageId) {
        // The packageId goes both to the request and to the callback object.
        orderRepository.getAwardCourseRate3(packageId, new AwardCourseRateCallback(this, packageId));
    }

    @Override
    public void showHomeError(String rateRatio) {
        couponRepository.getMemberDiscountBuy2(rateRatio, new OrderCreateCallback2(this));
    }

    /**
     * Builds the same order as showHomeItem, but without a loading dialog and with a callback that
     * keeps the given AwardCount; the parameter named score is what becomes the coupon SN.
     */
    private void submitAward(AwardCount awardCount, String score) {
        CouponOrder couponOrder = new CouponOrder();
        couponOrder.setCouponSN(score);
        couponOrder.setOrderSource("ANDROID");
        couponRepository.createOrderByAward2(couponOrder, new CouponClaimCallback2(this, awardCount));
    }

    /**
     * Passes only the order data and a fixed 0.0 to the view.
     */
    public void showOrder(AwardCount awardCountV2, OrderData data) {
        view.showPayOrderAmount(data, 0.0);
    }

    static String STR(AwardPresenter2 p, int resId) {
        return p.getString(resId);
    }

    static Context getServiceContext(AwardPresenter2 p) {
        return p.context;
    }

    static Context getViewContext(AwardPresenter2 p) {
        return p.context;
    }

    static Context getResourceContext(AwardPresenter2 p) {
        return p.context;
    }

    static Context getFragmentContext(AwardPresenter2 p) {
        return p.context;
    }

    static String getResStringAlt(AwardPresenter2 p, int resId) {
        return p.getString(resId);
    }

    static Context getAppContext(AwardPresenter2 p) {
        return p.context;
    }

    static Context getActivityContext(AwardPresenter2 p) {
        return p.context;
    }

    /**
     * Unlike the other string helpers here, this goes through the presenter's getResString rather
     * than getString.
     */
    static String getResString(AwardPresenter2 p, int resId) {
        return p.getResString(resId);
    }

    static void submitAwardFor(AwardPresenter2 p, AwardCount awardCount, String score) {
        p.submitAward(awardCount, score);
    }
}
