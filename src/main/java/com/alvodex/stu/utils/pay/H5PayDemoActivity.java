package com.alvodex.stu.utils.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;

import app.pay.util.FinishOnClick;
import app.pay.util.H5PayTask;

/**
 * 支付宝 H5 支付页: loads "url"; pay links go through the Alipay PayTask, then its return url.
 */
public class H5PayDemoActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("url");
        if (url == null) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("没有要打开的网址")
                    .setPositiveButton("确定", new FinishOnClick(this)).show();
            return;
        }
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PayWebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!(url.startsWith("http") || url.startsWith("https"))) {
                return true;
            }
            new Thread(new H5PayTask(this, new PayTask(H5PayDemoActivity.this), url, view)).start();
            return true;
        }
    }
}
