package com.alvodex.stu.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.PayPlatformsData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.wxapi.WXPayEntryActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.DialogView;
import app.presenter.OrderStatusView;
import app.util.EnvironmentChecker;
import app.util.Logger;
import app.util.PayChannelHelper;
import app.di.component.PayComponent;
import app.di.component.AppComponent;
import app.event.FreeMemberFlag;
import app.event.MemberOrderInfo;
import app.event.TaStub;
import app.di.LedgerModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 一网通支付
 */

public class PayByNetcomActivity extends BaseActivity implements DialogView {

    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;

    @Inject
    public OrderStatusView presenter;

    /**
     * Looked up with findViewById in initView rather than bound, so it is null until initView
     * runs; initView sets it before loadUrl, which ProgressWebChromeClient depends on.
     */
    public ProgressBar progressBar;
    public PayPlatformsData payPlatformsData;
    public OrderData orderData;
    public String payUrl;
    /**
     * Read from pay_qr_type with default 0; the value 2 makes isMemberPay true.
     */
    public int qrType = 0;
    /**
     * Sent as the useBalance URL parameter; getArgs overwrites this default with whatever
     * pay_qr_type_bolance holds, which is null when that key is absent.
     */
    public String balanceType = "N";
    public int payChannel;
    /**
     * True when qrType is 2 or payChannel is 6 or 8; it selects the member or non-member branch of
     * setDialogTitle and is passed to both presenter.queryOrder calls.
     */
    public boolean isMemberPay;

    public static PayByNetcomActivity resetActivityOrientation() {
        return new PayByNetcomActivity();
    }

    /**
     * Static accessors through which the inner PayWebViewClient reads the outer activity's channel
     * and order.
     */
    public static int getPayChannel(PayByNetcomActivity activity) {
        return activity.payChannel;
    }

    public static OrderData getOrderData(PayByNetcomActivity activity) {
        return activity.orderData;
    }

    @Override
    public int setView() {
        return R.layout.act_pay_by_netcom;
    }

    /**
     * Passes the order code and id as strings taken from orderData, not the code given to
     * setDialogTitle, then finishes this screen so it is not left behind the verify page.
     */
    private void openVerifyPage() {
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", String.valueOf(orderData.getOrderCode()));
        bundle.putString("orderID", String.valueOf(orderData.getId()));
        bundle.putInt("pay_channal", payChannel);
        PayChannelHelper.resetPayChannel();
        startActivity(PayVerifyActivity.class, bundle);
        finish();
    }

    /**
     * Ends the flow without navigating; polling is stopped first so the presenter does not keep
     * querying once the activity finishes.
     */
    @Override
    public void showDialog() {
        presenter.stopPolling();

        finish();
    }

    @Override
    public void setDialogTitle(String orderCode) {
        // Skips the result when the activity is no longer alive, so nothing is started or finished
        // from a dead screen.
        if (!isActivityAlive()) {
            return;
        }
        // Member payments: channel 7 hands over to WXPayEntryActivity, and any other member
        // channel closes PayOrderActivity instances and notifies listeners over the Otto bus. For
        // example, channel 8 posts TaStub, channel 6 posts FreeMemberFlag(false), and channel 3
        // posts a MemberOrderInfo carrying orderCode.
        if (isMemberPay) {
            presenter.stopPolling();
            if (payChannel == 7) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderCode", orderCode);
                bundle1.putInt("pay_channal", payChannel);
                PayChannelHelper.resetPayChannel();
                startActivity(WXPayEntryActivity.class, bundle1, true);
            } else {
                StudentApplication.getInstance().finishActivitiesByName(".PayOrderActivity");
                if (payChannel == 6) {
                    // 通知
                    OttoManager.getInstance().post(new FreeMemberFlag(false));
                } else if (payChannel == 8) {
                    OttoManager.getInstance().post(new TaStub());
                } else {
                    MemberOrderInfo memberOrderInfo = new MemberOrderInfo();
                    memberOrderInfo.setMemberOrderCode(orderCode);
                    // Posted through runOnUiThread, whereas the two events above are posted on the
                    // caller's thread.
                    runOnUiThread(() -> OttoManager.getInstance().post(memberOrderInfo));
                }
                finish();
            }
        } else {
            presenter.stopPolling();
            // 需要校验
            if (payChannel == 9
                    || payChannel == 10
                    || payChannel == 11) {
                openVerifyPage();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                bundle.putInt("pay_channal", payChannel);
                PayChannelHelper.resetPayChannel();
                startActivity(WXPayEntryActivity.class, bundle, true);
            }
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves every field at its default, but initView dereferences
        // payPlatformsData and orderData, so the screen must be launched with them.
        if (bundle != null) {
            payPlatformsData = (PayPlatformsData) bundle
                    .getSerializable("pay_by_qr");
            orderData = (OrderData) bundle.getSerializable("pay_by_qr_orderdata");
            qrType = bundle.getInt("pay_qr_type", 0);
            // No default is given, so a missing pay_channal yields 0, which matches none of the
            // channel numbers checked in this class.
            payChannel = bundle.getInt("pay_channal");
            balanceType = bundle.getString("pay_qr_type_bolance");
        }
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("一网通支付");

        // Computed after getArgs because every later branch and presenter call reads it; for
        // example, qrType 0 with channel 6 gives true.
        isMemberPay = qrType == 2 || payChannel == 6 || payChannel == 8;

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // 允许和js交互
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置此标志来启用或禁用 DOM 存储API
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setSavePassword(false);
        // 启用或禁用JavaScript对打开窗体的支持
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The chrome client drives the progress bar, and the view client intercepts every
        // navigation the page attempts.
        webView.setWebChromeClient(new ProgressWebChromeClient());
        webView.setWebViewClient(new PayWebViewClient());
        // 不使用缓存，只从网络获取数据
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocus();
        // For example, order 1001 with balance N gives
        // <payRequestUrl>?orderCode=1001&useBalance=N&access_token=<token>.
        payUrl = payPlatformsData.getPayRequestUrl() + "?orderCode=" + orderData.getOrderCode()
                + "&useBalance=" + balanceType + "&access_token=" + StudentApplication.getToken();
        webView.loadUrl(payUrl);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes the activity directly; it asks the presenter
        // to query the order with flags false and true, and closing goes through the DialogView
        // callbacks.
        presenter.queryOrder(false, true, isMemberPay, orderData);
    }

    @Override
    public void setListener() {
        // throttleFirst drops taps within 500 ms of the last accepted one, so a burst of taps
        // triggers one order query; errors go to Logger.reportThrowable.
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            onBackPressed();
        }, Logger::reportThrowable);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Injects presenter through injectNetcom, with this activity given to LedgerModule;
        // presenter stays null until this has run.
        PayComponent.builder()
                .dependencies(appComponent)
                .module(new LedgerModule(this))
                .build()
                .injectNetcom(this);
    }

    class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again if hidden and updates it,
            // so a later page load shows the bar again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    class PayWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://returnapp")) {
                if (getPayChannel(PayByNetcomActivity.this) == 10) {
                    presenter.startPolling(getOrderData(PayByNetcomActivity.this).getOrderCode());
                } else {
                    presenter.queryOrder(true, false, isMemberPay, getOrderData(PayByNetcomActivity.this));
                }
            } else if (EnvironmentChecker.INSTANCE.isNotXuzhou()){
                view.loadUrl(url);
            }
            return true;
        }

    }
}
