/*
 * WebView client for the schedule introduction page. Each finished load scrolls the view back to
 * the top, and for the HTML_FOUR page type it also sends message 6 to the activity's handler.
 */
package app.ui.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.activity.ScheduleIntroduceActivity;

import app.util.EnvironmentChecker;

public class ScheduleIntroduceWebViewClient extends WebViewClient {

    public final ScheduleIntroduceActivity activity;

    public ScheduleIntroduceWebViewClient(ScheduleIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.webview != null) {
            activity.webview.scrollTo(0, 0);
        }
        // StringUtils.equals is null-safe, so a null htmlType simply skips the message.
        if (StringUtils.equals(activity.htmlType, "HTML_FOUR")) {
            activity.handler.sendEmptyMessage(6);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Always returns true, so the URL is reloaded in this view only when the environment check
        // passes. Otherwise the link does nothing.
        if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
            view.loadUrl(url);
        }
        return true;
    }
}
