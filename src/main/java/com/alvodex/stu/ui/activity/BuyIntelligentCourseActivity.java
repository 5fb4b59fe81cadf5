/*
 * Hosts a course purchase web page in a WebView and carries out the payment natively when the page
 * asks for it. The injected payPresenter loads the pay platforms and calls back showPayPlatforms,
 * which keeps one PayPlatformsData per channel. The page calls payOrder on the "android"
 * JavaScript bridge, which stores the order, pay type and balance flag. Whichever of these two
 * arrives second calls startPayByType, so the order in which they arrive does not matter.
 * payPresenter is only set by the injection in handleResult, so that must run before initView. A
 * MemberOrder posted on the event bus moves on to PayVerifyActivity.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Pay;
import com.alvodex.stu.model.PayPlatforms;
import com.alvodex.stu.model.PayPlatformsData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.KeyMaps;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.BuyIntelligentCoursePayHandler;
import app.ui.callback.BuyIntelligentCoursePayTask;
import app.ui.contract.PayPlatformView;
import app.presenter.PayView;
import app.util.EnvironmentChecker;
import app.util.Logger;
import app.util.PayChannelHelper;
import app.util.EventTracker;
import app.dialog.CustomDialog;
import app.di.component.AppComponent;
import app.di.component.PayOrderComponent;
import app.config.StudentConfigStore;
import app.student.core.event.CourseClaimedEvent;
import app.event.MemberOrder;
import app.di.TaskModule;
import app.pay.util.Base642;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BuyIntelligentCourseActivity extends BaseActivity implements PayPlatformView {
    public String htmlUrl;
    public static final int REQUEST_CODE = 1;
    /**
     * Chooses in initView which page is loaded; it stays 0 when no "html_type" is given, which
     * falls to the default page.
     */
    public int htmlType = 0;
    public ProgressBar progressBar;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @Inject
    public PayView payPresenter;
    @BindView(R.id.web_view)
    public WebView webView;
    /**
     * Each of these four fields holds the platform entry for one channel from showPayPlatforms. A
     * null entry means the channel was not offered, and startPayByType then shows a tip instead of
     * paying.
     */
    public PayPlatformsData alipayData;
    public PayPlatformsData wechatData;
    public PayPlatformsData qrData;
    public PayPlatformsData netcomData;

    /**
     * Set once showPayPlatforms has run, even when the list is empty.
     */
    public boolean platformsLoaded;
    /**
     * Built by the bridge's payOrder from only the page's order code and fee; it is null until the
     * page asks to pay.
     */
    public OrderData orderData;
    public int payChannel;
    /**
     * The page's pay choice. Only "Ali", "Wechat", "QR" and "Netcom" do anything in
     * startPayByType.
     */
    public String payType;
    private boolean isUseBalance() {
        return useBalance;
    }

    /**
     * Sent to the pay request and pay screens as "Y" or "N".
     */
    public boolean useBalance;

    @Override
    public void getArgs(Bundle arg) {
        if (arg != null) {
            htmlType = arg.getInt("html_type");
            htmlUrl = arg.getString("html_url");
            payChannel = arg.getInt("pay_channal");
            // A missing or zero "pay_channal" becomes 10; for example, a bundle carrying only
            // html_type and html_url yields payChannel 10. With no bundle at all, payChannel stays
            // 0.
            if (payChannel == 0) {
                payChannel = 10;
            }
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_pay_order_detail;
    }

    @Override
    public void initView() {
        Logger.logInfo("htmlType = " + htmlType);
        Logger.logInfo("htmlUrl = " + htmlUrl);
        // progressBar is not among the bound views, so it is looked up here.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new PayWebChromeClient());
        webView.setWebViewClient(new PayWebViewClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes PayJsBridge to page scripts under the name "android". Its methods are called off
        // the UI thread, which is why each one posts its work with runOnUiThread.
        webView.addJavascriptInterface(new PayJsBridge(), "android");
        webView.requestFocus();

        // Platforms start loading before the page does, so the list is usually ready by the time
        // the page calls payOrder.
        payPresenter.loadPayPlatforms();

        // For the listed types the given htmlUrl is loaded with the student id and the
        // Base642-encoded token appended as u and t. For example, url "x.html" and id 7 give
        // "x.html?u=7&t=" followed by the encoded token. Any other type ignores htmlUrl and loads
        // the ADVANCED_DOUBLE address with only t.
        switch (htmlType) {
            case 43:
            case 113:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
                if (StringUtils.isNotEmpty(htmlUrl)) {
                    Logger.logInfo("htmlUrlnew = " + htmlUrl + "?u=" + StudentApplication.getStudentId() + "&t=" + Base642.encode(StudentApplication.getToken().getBytes()));
                    webView.loadUrl(htmlUrl + "?u=" + StudentApplication.getStudentId() + "&t=" + Base642.encode(StudentApplication.getToken().getBytes()));
                } else {
                    // With an empty url no page is loaded at all; the type and url are only
                    // reported for debugging.
                    EventTracker.reportDebug("htmlType = " + htmlType + " htmlUrl = " + htmlUrl);
                }
                break;

            default:
                webView.loadUrl(KeyMaps.HtmlUrlToBuy.ADVANCED_DOUBLE() + "?t=" + Base642.encode(StudentApplication.getToken().getBytes()));
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and leaves the activity only when there is no
        // earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    onBackPressed();
                }, Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        PayOrderComponent.builder()
                .appComponent(appComponent)
                .payModule(new TaskModule(this))
                .build()
                .injectBuy(this);
    }


    @Override
    public void showPayPlatformLoading() {

    }

    @Override
    public void showPayPlatformError(String message) {
        // A platform load error is handed to BuyIntelligentCoursePayTask on a new thread, not
        // shown directly here.
        BuyIntelligentCoursePayTask task = new BuyIntelligentCoursePayTask(this, message);
        new Thread(task).start();
    }


    public void resetActivityOrientation() {
        // Reuses the dialog field and creates it only on first use. The left button dismisses the
        // dialog and closes the activity, while the right button only dismisses it.
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        dialog.setTitle(getString(R.string.alrealdy_creare))
                .setMessage(getString(R.string.alrealdy_creare_des))
                .setLeftText(getString(R.string.cancel_pay))
                .setRightText(getString(R.string.continue_pay))
                .setLeftClickListener(v -> {
                    dialog.dismiss();
                    finish();
                })
                .setRightClickListener(v -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void showPayPlatforms(PayPlatforms data) {
        // Channels 10, 20 and 30 are kept whatever their state, but 40 is kept only when
        // getState() is not 0. A later entry for the same channel replaces an earlier one. For
        // example, entries [10, 40 with state 0] set alipayData and leave netcomData null.
        platformsLoaded = true;
        if (ListU.notEmpty(data.getData())) {
            for (int i = 0; i < data.getData().size(); i++) {

                switch (data.getData().get(i).getPayChannel()) {
                    case 10:
                        alipayData = data.getData().get(i);
                        break;
                    case 20:
                        wechatData = data.getData().get(i);
                        break;
                    case 30:
                        qrData = data.getData().get(i);
                        break;
                }
                if (data.getData().get(i).getPayChannel() == 40 && data.getData().get(i).getState() != 0) {
                    netcomData = data.getData().get(i);
                }
            }
        }
        // Resumes a payment the page asked for before the platforms had arrived.
        if (orderData != null && StringUtils.isNotEmpty(payType)) {
            startPayByType(payType);
        }
    }

    public void openPayVerify() {
        Bundle payBundle = new Bundle();
        // Passes the order code, id and payChannel as strings and an int, resets PayChannelHelper,
        // then finishes so that back does not return to this page.
        payBundle.putString("orderCode", String.valueOf(orderData.getOrderCode()));
        payBundle.putString("orderID", String.valueOf(orderData.getId()));
        payBundle.putInt("pay_channal", payChannel);
        PayChannelHelper.resetPayChannel();
        startActivity(PayVerifyActivity.class, payBundle);
        finish();
    }

    @Override
    public void showPlatformOrder(OrderData data) {
    }

    @Subscribe
    public void verifyWXPayOtto(MemberOrder memberOrder) {
        openPayVerify();
    }

    @Override
    public void hidePayPlatforms() {

    }

    // Starts the payment for the channel chosen on the web page.
    private void startPayByType(String newValue) {
        // The two direct channels each build a Pay with source "20" and their channel code, "10"
        // or "20". It is signed with the upper-cased MD5 of order code + price + source + channel
        // + a constant suffix. For example, code "A1" and fee 9.9 hash "A19.92010" plus the
        // suffix. Nothing is sent when the channel's payRequestUrl is null.
        switch (newValue) {
            case "Ali":
                if (alipayData != null) {
                    Pay pay = new Pay();
                    pay.setUseBalance(isUseBalance() ? "Y" : "N");
                    pay.setOrderCode(orderData.getOrderCode());
                    pay.setPrice(String.valueOf(orderData.getPayFee()));
                    pay.setSource("20");
                    pay.setPayChannel("10");
                    pay.setSign(MD5.GetMD5Code(orderData.getOrderCode() + pay.getPrice() + pay.getSource() + pay.getPayChannel() + "SIGN_SALT_PLACEHOLDER").toUpperCase());
                    if (alipayData != null && alipayData.getPayRequestUrl() != null) {
                        String payRequestUrl = alipayData.getPayRequestUrl();
                        payPresenter.requestPay(orderData, false, payRequestUrl, pay);
                    }
                } else {
                    onTip(getString(R.string.alipay_not_used));
                }
                break;
            case "Wechat":
                if (wechatData != null) {
                    // The order code is stored in StudentConfigStore before the request is made.
                    StudentConfigStore.getInstance().setOrderCode(orderData.getOrderCode());
                    Pay pay = new Pay();
                    pay.setUseBalance(isUseBalance() ? "Y" : "N");
                    pay.setOrderCode(orderData.getOrderCode());
                    pay.setPrice(String.valueOf(orderData.getPayFee()));
                    pay.setSource("20");
                    pay.setPayChannel("20");
                    pay.setSign(MD5.GetMD5Code(orderData.getOrderCode() + pay.getPrice() + pay.getSource() + pay.getPayChannel() + "SIGN_SALT_PLACEHOLDER").toUpperCase());
                    if (wechatData != null && wechatData.getPayRequestUrl() != null) {
                        String payRequestUrl = wechatData.getPayRequestUrl();
                        payPresenter.requestWechatPay(payRequestUrl, pay, payChannel);
                    }
                } else {
                    onTip(getString(R.string.wechat_not_used));
                }
                break;
            case "QR":
                if (qrData != null) {
                    Bundle bundle = new Bundle();
                    // The QR and "Netcom" cases open their own screens instead of requesting here.
                    // They pass the platform entry, the order, the balance flag and payChannel,
                    // and add pay_qr_type 2 when payChannel is 1 or 7.
                    if (payChannel == 1 || payChannel == 7) {
                        bundle.putInt("pay_qr_type", 2);
                    }
                    bundle.putSerializable("pay_by_qr", qrData);
                    bundle.putSerializable("pay_by_qr_orderdata", orderData);
                    bundle.putString("pay_qr_type_bolance", isUseBalance() ? "Y" : "N");
                    bundle.putInt("pay_channal", payChannel);
                    startActivity(PayByQRActivity.class, bundle);
                } else {
                    onTip(getString(R.string.pay_by_qr_not_used));
                }
                break;
            case "Netcom":
                if (netcomData != null) {
                    Bundle bundle = new Bundle();
                    if (payChannel == 1 || payChannel == 7) {
                        bundle.putInt("pay_qr_type", 2);
                    }
                    bundle.putSerializable("pay_by_qr", netcomData);
                    bundle.putSerializable("pay_by_qr_orderdata", orderData);
                    bundle.putString("pay_qr_type_bolance", isUseBalance() ? "Y" : "N");
                    bundle.putInt("pay_channal", payChannel);
                    startActivity(PayByNetcomActivity.class, bundle);
                } else {
                    onTip(getString(R.string.pay_by_nectom_not_used));
                }
                break;
        }

        //绑定注册点击事件
        RxView.clicks(ibHeaderBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    onBackPressed();
                }, Logger::reportThrowable);

    }

    /**
     * Methods the page script calls through the "android" object; each runs its work on the UI
     * thread because it touches views or activity state.
     */
    class PayJsBridge {

        @JavascriptInterface
        public void warSuccess(){
            runOnUiThread(()->{

                // Reports the claim and posts CourseClaimedEvent on the Otto bus for other screens
                // to react to.
                EventTracker.reportDebug("四会课领取成功");
                OttoManager.getInstance().post(new CourseClaimedEvent());
            });
        }
        @JavascriptInterface
        public void setTitle(String title) {
            runOnUiThread(() -> {
                tvHeaderTitle.setText(title);
            });
        }

        @JavascriptInterface
        public void callPhone(String number) {
            runOnUiThread(() -> {
                // The dial intent is dropped if the activity stopped being alive between the
                // script call and this posted task.
                if (!isActivityAlive()) return;

                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            });
        }


        @JavascriptInterface
        public void payOrder(String orderCode, double totalPay, String payType, boolean userBalance) {
            runOnUiThread(() -> {
                orderData = new OrderData();
                orderData.setOrderCode(orderCode);
                orderData.setPayFee(totalPay);
                useBalance = userBalance;
                BuyIntelligentCourseActivity.this.payType = payType;
                if (platformsLoaded) {
                    startPayByType(payType);
                } else {
                    payPresenter.loadPayPlatforms();
                }
            });
        }

    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new BuyIntelligentCoursePayHandler(this);
    class PayWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Skips the base handling once the activity is no longer alive.
            if (!isActivityAlive()) return;

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so no link leaves this WebView. The url is loaded here only
            // when isNotXuzhou() holds; otherwise the navigation is dropped.
            if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    class PayWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and reappears for any lower value, so each new page load shows
            // it again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * Opens this page for the given html type and url.
     */
    public static void start2(Context context, int htmlType, String htmlUrl) {
        // Uses the keys getArgs reads. No "pay_channal" is set, so payChannel becomes 10.
        Bundle bundle = new Bundle();
        bundle.putInt("html_type", htmlType);
        bundle.putString("html_url", htmlUrl);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, BuyIntelligentCourseActivity.class);
        context.startActivity(intent);
    }

}
