package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Personalized;
import com.alvodex.stu.model.ShareData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.KeyMaps;

import app.di.ConfigComponent;
import app.di.component.AppComponent;
import app.di.component.HtmlActivityComponent;
import app.event.ReservedXray;
import app.pay.util.Base642;
import app.presenter.LoginCallback;
import app.ui.contract.ShareView3;
import app.util.AwardBoxDialog;

/**
 * Web page screen: loads html_url, or without one the app's page of html_type on its own host with the session, titled
 * html_vip_title or else the page's own title; html_type 9 is the reward rule the buyer agrees to, 46 the sign-up's
 * page that leads on to the home screen. The page reaches the app through the "android" JS bridge (the order to pay);
 * the presenter (award and order results) comes from HtmlActivityComponent.
 */
public class HtmlActivity extends BaseActivity implements ShareView3 {
    public ImageButton ibHeaderBack;
    public TextView tvHeaderLeft;
    public TextView tvHeaderTitle;
    public ImageButton ibHeaderRight;
    public Button btnHeaderRight;
    public TextView tvHeaderRight;
    public ImageView ivLine;
    public WebView webView;
    public LinearLayout activityCommentCourse;
    public TextView tvBuyCourse;
    public TextView tvBuyPublicFreeMember;
    public Button btnAgreeRewardRule;
    public TextView tvShare;
    public TabLayout tabView;
    public FrameLayout frameLayout;
    public LoginCallback presenter;

    private int htmlType;
    private String htmlUrl;
    private String title;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        htmlType = bundle.getInt("html_type", 0);
        htmlUrl = bundle.getString("html_url");
        if (htmlUrl == null) {
            htmlUrl = KeyMaps.HtmlType.HTML_URL_OF_TYPE(htmlType) + Base642.encode(StudentApplication.getToken().getBytes());
        }
        title = bundle.getString("html_vip_title");
    }

    @Override
    public int setView() {
        return R.layout.aty_html;
    }

    @Override
    public void handleResult(AppComponent component) {
        HtmlActivityComponent.builder().setModule(new ConfigComponent(this)).setDependency(component).build().inject(this);
    }

    @Override
    public void initView() {
        if (title != null) {
            tvHeaderTitle.setText(title);
        }
        btnAgreeRewardRule.setVisibility(htmlType == 9 ? View.VISIBLE : View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null && isActivityAlive()) {
                    tvHeaderTitle.setText(pageTitle);
                }
            }
        });
        webView.addJavascriptInterface(new JsBridge(), "android");
        if (htmlUrl != null) {
            webView.loadUrl(htmlUrl);
        }
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(v -> finish());
        btnAgreeRewardRule.setOnClickListener(v -> {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(
                    "buy_course_check_reward_rule" + StudentApplication.getStudentId(), true);
            // the VIP purchase page waits for this to order the period the student chose
            OttoManager.getInstance().post(new ReservedXray());
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // the sign-up ends on this page: leaving it leads on to the home screen, as a sign-in does
        if (htmlType == 46) {
            startActivity(MainActivity.class);
        }
    }

    @Override
    public void showOrderAmount(OrderData orderData, double amount) {
        if (!isActivityAlive()) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", amount);
        bundle.putBoolean("is_web_page", true);
        bundle.putInt("pay_channal", 10);
        startActivity(PayOrderActivity.class, bundle);
    }

    @Override
    public void showRefundAmount(OrderData refundOrder, double amount) {
        showOrderAmount(refundOrder, amount);
    }

    @Override
    public void showAwardResult(ClaimAwardResult result, String message) {
        if (isActivityAlive()) {
            new AwardBoxDialog(this, result, message, "HtmlActivity");
        }
    }

    @Override
    public void showPersonalized(Personalized personalized, boolean simple) {
    }

    @Override
    public void showShareData(ShareData shareData) {
    }

    @Override
    public void showError(String message) {
        onTip(message);
    }

    /** What the page calls as window.android. */
    public class JsBridge {
        /** As on the ad pages (AdvertisementDetailActivity): the page's order goes to the pay screen. */
        @JavascriptInterface
        public void payOrder(String orderId, String orderCode, double fee, double credit) {
            OrderData data = new OrderData();
            data.setOrderCode(orderCode);
            data.setPayFee(fee);
            data.setMaxUsableBalance(credit);
            runOnUiThread(() -> showOrderAmount(data, 0));
        }
    }
}
