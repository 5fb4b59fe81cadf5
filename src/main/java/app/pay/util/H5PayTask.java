/*
 * Passes a URL to PayTask.h5Pay and, when the payment result carries a return URL, loads that URL
 * in the WebView.
 */
package app.pay.util;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.alvodex.stu.utils.pay.H5PayDemoActivity;

public class H5PayTask implements Runnable {
    public final H5PayDemoActivity.PayWebViewClient callback;
    public final PayTask payTask;
    public final String url;
    public final WebView webView;
    public H5PayTask(H5PayDemoActivity.PayWebViewClient callback, PayTask payTask, String url, WebView webView) {
        this.callback = callback;
        this.payTask = payTask;
        this.url = url;
        this.webView = webView;
    }

    @Override public void run() {
        final H5PayResultModel result = payTask.h5Pay(url, true);
        // The WebView is used only through post, which runs loadUrl on its UI thread; a null or
        // empty return URL loads nothing.
        if (!TextUtils.isEmpty(result.getReturnUrl())) {
            webView.post(new Runnable() {
                @Override public void run() {
                    webView.loadUrl(result.getReturnUrl());
                }
            });
        }
    }
}
