/*
 * Shows a fixed external page in a WebView below a header, puts up a loading dialog while pages
 * load and sends an analytics event when opened. initView creates the LoadingWebViewClient,
 * enables DOM storage and JavaScript, disables password saving, starts the load, creates the
 * dialog and calls trackFriendLink. The client shows the dialog when a page starts and dismisses
 * it on finish, on a load error or on an SSL error. While the activity is alive, links the page
 * follows are handed to outside apps. The back key and the header back button both step back
 * through WebView history first and close the screen only when there is no history left.
 */
package com.alvodex.stu.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.LoadingDialog;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.util.AnalyticsTracker;
import app.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class YcssWebViewActivity extends BaseActivity {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.web_view)
    public WebView webView;
    public LoadingWebViewClient webClient;
    public WebSettings webSettings;
    /**
     * Created after loadUrl has been called; the client checks it for null, so its callbacks do
     * nothing to the dialog while it is unset.
     */
    public LoadingDialog loadingDialog7;

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.aty_ycss_webview;
    }

    @Override
    public void initView() {
        webClient = new LoadingWebViewClient();
        tvHeaderTitle.setText("洋葱数学");
        webView.setWebViewClient(webClient);
        webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webView.loadUrl("https://m.yangcong345.com?q=alvodex");
        loadingDialog7 = new LoadingDialog(context);
        trackFriendLink();
    }

    /**
     * Sends a friend_link event with a single friend_app property, and sends nothing when
     * StudentApplication.isSwitchOn() is false.
     */
    private void trackFriendLink(){
        if (!StudentApplication.isSwitchOn()){
            return;
        }
        Map<String, Object> props = new HashMap<>();
        props.put("friend_app", "yangcong");
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "friend_link", props);
    }

    private class LoadingWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            // Because of the isShowing guard, the finish, error and SSL callbacks can all fire for
            // the same load without dismissing twice.
            if (loadingDialog7 != null && loadingDialog7.isShowing()) {
                loadingDialog7.dismiss();
            }
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // If a second load starts while the dialog is already open, the open dialog is reused
            // rather than shown again.
            if (loadingDialog7 != null && !loadingDialog7.isShowing()) {
                loadingDialog7.show();
            }
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // While the activity is alive, each URL the page navigates to becomes an ACTION_VIEW
            // intent, and returning true stops the WebView from loading it itself. If no app can
            // handle the intent, the exception is logged and the navigation is still dropped. Once
            // the activity is no longer alive, returning false lets the WebView load the URL
            // itself.
            if (isActivityAlive()) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(s);
                intent.setData(content_url);
                try {
                    YcssWebViewActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.reportThrowable(e);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s2) {
            if (loadingDialog7 != null && loadingDialog7.isShowing()) {
                loadingDialog7.dismiss();
            }
            super.onReceivedError(webView, i, s, s2);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (loadingDialog7 != null && loadingDialog7.isShowing()) {
                loadingDialog7.dismiss();
            }
            Logger.logError(sslError);
            // The SSL error is logged first; the default WebViewClient handling then cancels the
            // load.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves one page back while the WebView has history; only when the history is empty
        // does the key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The null check covers a field that has already been cleared, for example by the view
        // binding's unbind; destroy runs before super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // Follows the same rule as the back key, except that taps within 500 ms of an accepted tap
        // are dropped.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(r -> {
                    if (webView.canGoBack()) {
                        webView.goBack(); //goBack()表示返回WebView的上一页面
                    }
                    else {
                        finish();
                    }
                }, Logger::reportThrowable);
    }
}
