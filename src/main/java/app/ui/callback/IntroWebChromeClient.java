/*
 * Ties a web page's loading progress to the introduction screen's progress bar, hiding the bar at
 * completion and showing it again while a load is in progress.
 */
package app.ui.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alvodex.stu.ui.activity.ScheduleIntroduceActivity;

public class IntroWebChromeClient extends WebChromeClient {

    public final ScheduleIntroduceActivity activity;

    public IntroWebChromeClient(ScheduleIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden and pending handler messages with what 3 are removed.
        if (newProgress == 100) {
            activity.handler.removeMessages(3);
            activity.pbProgressBar.setVisibility(View.GONE);
        } else {
            // The bar is only made visible when it is GONE, so repeated progress updates below 100
            // do no extra work.
            if (View.GONE == activity.pbProgressBar.getVisibility()) {
                activity.pbProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
