/*
 * Confirms a payment with the server by repeated requests. Each attempt increments failCount and
 * then calls the presenter: sendVerifyCode with the order ID for channel 9, or submitInfo with the
 * order code otherwise. The presenter answers through OrderPayView. showPayLoading schedules
 * another attempt one second later until four have been sent, then shows a dialog that closes the
 * screen. showPayOrder posts CloseOrderDetailEvent and opens PaySuccessActivity with the channel
 * and order. The shared Handler holds the pending retry and is cleared in onDestroy.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.di.component.AppComponent;
import app.event.CloseOrderDetailEvent;
import app.presenter.ConfirmInfoContract;
import app.presenter2.ConfirmInfoPresenter;
import app.ui.contract.OrderPayView;
import app.util.EventTracker;
import app.util.Logger;

public class PayVerifyActivity extends BaseActivity implements OrderPayView {

    public Handler handler = new Handler();
    /**
     * Counts requests sent, not failures: it is incremented before each request, so the first
     * request from initView makes it 1.
     */
    public int failCount = 0;
    public String orderId;
    public int payChannel;
    public ConfirmInfoContract presenter;
    public String orderCode;

    @Override
    public int setView() {
        return R.layout.activity_verify_pay;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            orderCode = bundle.getString("orderCode");
            orderId = bundle.getString("orderID");
            payChannel = bundle.getInt("pay_channal");
        }
    }

    @Override
    public void initView() {
        // The presenter must exist before isTranslucent runs, because that method calls it
        // directly.
        presenter = new ConfirmInfoPresenter(this);
        isTranslucent();
    }

    @Override
    public void setListener() {

    }


    @Override
    public void showPayLoading() {
        if (!isActivityAlive()) return;
        Logger.logInfo("PayVerifyActivity失败多少次" + failCount);
        //如果验证四次都没有返回成功的状态那么直接告诉学生杀死应用
        if (failCount >= 4) {
            EventTracker.reportDebug("支付成功后验证了四次服务器没有返回支付成功的状态或网络失败导致的请求失败，告诉学生杀死应用重新进入查看是否支付成功");
            hideLoadingDialog();
            Logger.logInfo("PayVerifyActivity谈对话框提示");
            // Pressing the dialog's button only finishes this screen.
            showConfirmDialog("提示", "支付验证失败请退出应用重新新进入查看是否支付成功", v -> {
                finish();
            });

        } else {
            onTip(getString(R.string.pay_verify_ing));
            // Waits 1000 ms before the next request; the callback stays queued on the handler
            // until it runs or onDestroy removes it.
            handler.postDelayed(() -> {
                isTranslucent();
            }, 1000);

        }
    }

    @Override
    public void showPayOrder(OrderData orderData) {
        if (!isActivityAlive()) return;
        Logger.logInfo("PayVerifyActivity开始跳转");
        OttoManager.getInstance().post(new CloseOrderDetailEvent());
        Bundle bundle = new Bundle();
        bundle.putInt("pay_channal", payChannel);
        bundle.putSerializable("orderdata", orderData);
        startActivity(PaySuccessActivity.class, bundle, true);
    }

    public void isTranslucent() {
        failCount++;
        Logger.logInfo("PayVerifyActivity开始新的请求" + failCount);
        // Only channel 9 uses orderId; every other value, including the 0 default, sends
        // orderCode.
        switch (payChannel) {
            case 9:
                presenter.sendVerifyCode(orderId);
                break;
            default:
                presenter.submitInfo(orderCode);
                break;
        }

    }


    @Override
    public void onDestroy() {
        // A null token removes every pending callback, so a queued retry cannot call the presenter
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
