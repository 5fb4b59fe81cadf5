/*
 * Runs the award and coupon order flow for a MemberOrderView: loading the balance, award list and
 * member info, and checking and redeeming coupons, with each reply handled by a callback that gets
 * this presenter. The callbacks store and read the last AwardCount and OrderData through the
 * static accessors, and verifyCoupon reuses a stored order instead of asking again.
 * loadTotalBalance, loadAwardList and redeemCoupon show the loading dialog; the coupon checks,
 * member info and useCoupon do not.
 */
package app.presenter2;

import android.content.Context;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.model.AwardCount;
import com.alvodex.stu.model.OrderData;

import app.core.speech.BasePresenter;
import app.di.CouponOrder;
import app.presenter.AwardView;
import app.ui.contract.MemberOrderView;
import app.api.PaymentRepository;

public class AwardOrderPresenter2 extends BasePresenter implements AwardView {
    private PaymentRepository tempRepository;
    private PaymentRepository repository;
    private MemberOrderView view;
    private OrderData order;
    private AwardCount awardCount;

    public AwardOrderPresenter2(MemberOrderView view,PaymentRepository repository) {
        this.view = view;
        this.repository = repository;
        tempRepository = new PaymentRepository();
    }

    @Override
    public void loadTotalBalance() {
        view.showLoadingDialog("");
        repository.getTotalBalance3(new ReviewFailurePresenterCallback(this));
    }

    @Override
    public void verifyCoupon(String couponSN) {
        // Once an order has been stored, a repeat check skips the network and shows that order's
        // price again through onOrderReady; until then the rate request's callback receives the
        // coupon number.
        if (order != null) {
            onOrderReady(awardCount,order);
        } else {
            repository.getAwardCourseRate3(couponSN, new AwardRateCallback(this, couponSN));
        }
    }

    @Override
    public void loadAwardList() {
        view.showLoadingDialog("");
        repository.getAwardList(new DataListCallback(this));
    }

    /**
     * Builds the same ANDROID-sourced CouponOrder as useCoupon, but shows the loading dialog and
     * hands mount to ResponseCallback instead of an AwardCount.
     */
    @Override
    public void redeemCoupon(final int mount, String couponSN) {
        CouponOrder couponOrder = new CouponOrder();
        couponOrder.setCouponSN(couponSN);
        couponOrder.setOrderSource("ANDROID");
        view.showLoadingDialog("");
        repository.createAwardOrder(couponOrder, new ResponseCallback(this, mount));
    }

    /**
     * Claims with a known AwardCount; the order reply goes to CouponClaimCallback together with
     * that count.
     */
    public void verifyAward(final AwardCount awardCount,String couponSn) {
        useCoupon(awardCount,couponSn);
    }

    private void useCoupon(final AwardCount awardCount,String couponSN) {
        CouponOrder couponOrder = new CouponOrder();
        couponOrder.setCouponSN(couponSN);
        couponOrder.setOrderSource("ANDROID");
        repository.createAwardOrder(couponOrder,new CouponClaimCallback(this,awardCount));
    }

    @Override
    public void queryCoupon(String couponSN) {
        repository.getMemberDiscountBuy3(couponSN,new CreateOrderCallback3(this));
    }

    @Override
    public void loadMemberInfo() {
        repository.getMemberInfo(new MemberInfoCallback5(this));
    }

    /**
     * The balance request is followed by the award list, together the wallet page's load.
     */
    public void onRequestFinished() {
        loadAwardList();
    }

    @Override
    public void onOrderReady(AwardCount awardCount,OrderData order) {
        // awardCount is not read here; the stored order's price is shown with a second argument of
        // 0.0.
        view.showOrderPrice(order, 0.0);
    }

    public MemberOrderView getView() {
        return view;
    }

    public AwardCount getAwardCount() {
        return awardCount;
    }

    public String getStringRes(int resId) {
        return getString2(resId);
    }

    public AwardCount setAwardCount(AwardCount awardCount) {
        this.awardCount = awardCount;
        return awardCount;
    }

    public OrderData getOrder() {
        return order;
    }

    public OrderData setOrder(OrderData order) {
        this.order = order;
        return order;
    }

    /**
     * These package-level statics let the callback classes read the inherited context and strings
     * and read or replace the stored award and order; the setters return the value they were
     * given.
     */
    static Context getContext(AwardOrderPresenter2 p) {
        return p.context;
    }

    static String stringOf(AwardOrderPresenter2 p, int resId) {
        return p.getString(resId);
    }

    static Context getOrderContext(AwardOrderPresenter2 p) {
        return p.context;
    }

    static Context getErrorContext(AwardOrderPresenter2 p) {
        return p.context;
    }

    static Context getHostContext(AwardOrderPresenter2 p) {
        return p.context;
    }

    static String getErrorString(AwardOrderPresenter2 p, int resId) {
        return p.getString(resId);
    }

    static AwardCount getAwardCount(AwardOrderPresenter2 p) {
        return p.getAwardCount();
    }

    static OrderData getOrder(AwardOrderPresenter2 p) {
        return p.getOrder();
    }

    static String getStringRes(AwardOrderPresenter2 p, int resId) {
        return p.getStringRes(resId);
    }

    static MemberOrderView getView(AwardOrderPresenter2 p) {
        return p.getView();
    }

    static AwardCount setAwardCount(AwardOrderPresenter2 p, AwardCount awardCount) {
        return p.setAwardCount(awardCount);
    }

    static OrderData setOrder(AwardOrderPresenter2 p, OrderData order) {
        return p.setOrder(order);
    }

    static String getString(AwardOrderPresenter2 p, int resId) {
        return p.getString(resId);
    }
}
