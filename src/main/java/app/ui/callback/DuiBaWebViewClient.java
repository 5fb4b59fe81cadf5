/*
 * WebView client for the DuiBa screen. When a page finishes it scrolls back to the top and copies
 * the page title into the label, and it handles link navigation itself.
 */
package app.ui.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvodex.stu.ui.activity.DuiBaActivity;

import app.util.EnvironmentChecker;

public class DuiBaWebViewClient extends WebViewClient {

    public final DuiBaActivity activity;

    public DuiBaWebViewClient(DuiBaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.mWebView != null) {
            activity.mWebView.scrollTo(0, 0);
        }
        if (activity.tvBoxFihslogo != null && activity.mWebView != null) {
            activity.tvBoxFihslogo.setText(activity.mWebView.getTitle());
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true stops the WebView from loading the URL on its own, so when this check
        // fails the link is ignored.
        if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
            webView.loadUrl(url);
        }
        return true;
    }
}
