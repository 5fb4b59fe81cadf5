/*
 * Shared order and payment flow for member purchase screens. Choosing a product asks the presenter
 * for an order. The presenter's callbacks store the order and balance and open PayOrderActivity.
 * After payment, order queries are repeated once a second through a Handler until the presenter
 * stops reporting a pending state or four queries have failed. failCount links queryOrder,
 * showPayLoading and gotoPayPage, and onDestroy cancels any pending retry.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.MemberProduct;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.activity.PayOrderActivity;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.presenter.ProductCallback;
import app.ui.contract.MemberPayView;
import app.util.Logger;
import app.util.MemberUtils;

import java.util.ArrayList;

/**
 * 会员购买界面基类
 */

public abstract class MemberBuyBaseFragment extends BaseFragment implements MemberPayView {

    /**
     * Set from showPaySuccessDetail, forced to 0 by showPayDialog, and passed on to the pay page.
     */
    public double balance;
    /**
     * The order currently being paid. selectProduct clears it when the product changes, so a stale
     * order is never reused for another product.
     */
    public OrderData orderData;
    public String memberType;
    public ArrayList<MemberProduct> products;
    public MemberProduct selectedProduct;
    /**
     * Counts order queries since the last opening of the pay page: queryOrder adds one and
     * gotoPayPage resets it to 0.
     */
    public int failCount = 0;

    /**
     * Refreshes memberType from the stored member info. If none is stored, it returns whatever
     * value was kept before, which may be null.
     */
    public String getMemberType() {
        MemberInfo info = MemberUtils.loadMemberInfo();
        if (info != null) {
            memberType = info.getType();
        }
        return memberType;
    }

    public abstract ProductCallback getPresenter();

    public Handler handler = new Handler();

    /**
     * Passing null makes queryOrder fall back to the stored order's code.
     */
    public void retryPayQuery() {
        queryOrder(null);
    }

    @Override
    public void showPayLoading() {
        if (!isActivityAlive()) {
            return;
        }
        Logger.logInfo("失败多少次" + failCount);
        // Example: queries number 1 to 3 each schedule another query after 1000 ms. Once the
        // fourth query has raised failCount to 4, the retry tip is shown and polling stops.
        if (failCount >= 4) {
            onTip(getString(R.string.re_pay));
        } else {
            onTip(getString(R.string.pay_verify_ing));
            handler.postDelayed(MemberBuyBaseFragment.this::retryPayQuery, 1000);
        }
    }

    @Override
    public void showPayFailure() {
        if (!isActivityAlive()) {
            return;
        }
        activity.finish();
    }

    /**
     * Tapping the same product again while its order is still held goes straight to the pay page
     * without a new request. Otherwise the old order is dropped and the presenter is asked for a
     * new one for this product.
     */
    public void selectProduct(MemberProduct product, boolean notMember) {
        if (product == null) {
            return;
        }
        if (product == selectedProduct && orderData != null) {
            gotoPayPage(notMember);
        } else {
            orderData = null;
            getPresenter().onProductItem(product, notMember);
        }
        selectedProduct = product;
    }

    /**
     * Asks the presenter to refresh with both flags set to true.
     */
    public void refreshMemberInfo(boolean showActivated, boolean activateData) {
        getPresenter().onProductFlags(true, true);
    }

    /**
     * A null or empty code is replaced with the stored order's code, or with an empty string when
     * no order is held.
     */
    public void queryOrder(String memberOrderCode) {
        failCount = failCount + 1;
        if (StringUtils.isEmpty(memberOrderCode)) {
            if (orderData != null) {
                memberOrderCode = orderData.getOrderCode();
            } else {
                memberOrderCode = "";
            }

        }
        getPresenter().showProductTip(memberOrderCode);
    }

    /**
     * The flag picks the value stored under "pay_channal": 1 when false and 7 when true. Every
     * caller here passes its notMember value.
     */
    public void gotoPayPage(boolean navigateBalance) {
        failCount = 0;
        Bundle data = new Bundle();
        data.putSerializable("orderdata", orderData);
        data.putDouble("balance", balance);
        data.putBoolean("notSave", true);
        if (!navigateBalance) {
            data.putInt("pay_channal", 1);
        } else {
            data.putInt("pay_channal", 7);
        }
        startActivity(PayOrderActivity.class, data);
    }

    /**
     * Uses the promotional amount only when the promotion state is exactly "ON". product must not
     * be null.
     */
    public double getProductPrice(MemberProduct product) {
        if (StringUtils.equals(product.getPromotState(), "ON")) {
            return product.getPromotAmount();
        }
        return product.getOriginAmount();
    }

    @Override
    public void onDestroy() {
        // Removes the pending retryPayQuery, so it cannot run against a destroyed fragment.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void showPaySuccessDetail(MemberProduct product, OrderData orderData, double balance,
                                     boolean notMember) {
        if (!isActivityAlive()) {
            return;
        }
        this.orderData = orderData;
        this.balance = balance;
        gotoPayPage(notMember);
    }

    /**
     * Unlike showPaySuccessDetail, this resets the balance to 0 before opening the pay page.
     */
    @Override
    public void showPayDialog(MemberProduct product, OrderData orderData,
                              boolean notMember) {
        if (!isActivityAlive()) {
            return;
        }
        this.orderData = orderData;
        this.balance = 0;
        gotoPayPage(notMember);
    }
}
