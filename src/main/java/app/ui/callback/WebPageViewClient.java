/*
 * WebView client that, after each page load, scrolls the activity's WebView to the top and copies
 * the page title into tvBoxFihslogo; it also decides whether tapped links load.
 */
package app.ui.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvodex.stu.ui.activity.AlvoDexActivity;

import app.util.EnvironmentChecker;

public class WebPageViewClient extends WebViewClient {

    public final AlvoDexActivity activity;

    public WebPageViewClient(AlvoDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (AlvoDexActivity.getWebView(activity) != null)
            AlvoDexActivity.getWebView(activity).scrollTo(0, 0);
        TextView tvBoxFihslogo = activity.tvBoxFihslogo;
        if (tvBoxFihslogo != null)
            tvBoxFihslogo.setText(AlvoDexActivity.getWebView(activity).getTitle());
    }

    /**
     * Always returns true, so the WebView never loads the URL on its own. It is loaded here only
     * when EnvironmentChecker.INSTANCE.isNotXuzhou() is true; otherwise the navigation is dropped.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (EnvironmentChecker.INSTANCE.isNotXuzhou())
            view.loadUrl(url);
        return true;
    }
}
