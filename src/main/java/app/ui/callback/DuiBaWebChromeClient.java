/*
 * Chrome callbacks for the DuiBa WebView that keep its progress bar and title label in step with
 * loading. Progress below 100 shows the bar again if it is gone. Reaching 100 hides the bar and
 * removes any pending message 1 from the activity's progress handler.
 */
package app.ui.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alvodex.stu.ui.activity.DuiBaActivity;

public class DuiBaWebChromeClient extends WebChromeClient {

    public final DuiBaActivity activity;

    public DuiBaWebChromeClient(DuiBaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.pbProgressBar != null) {
            if (newProgress == 100) {
                DuiBaActivity.getProgressHandler(activity).removeMessages(1);
                activity.pbProgressBar.setVisibility(View.GONE);
            } else {
                // Only a GONE bar is shown again, so a bar set to INVISIBLE stays hidden.
                if (View.GONE == activity.pbProgressBar.getVisibility()) {
                    activity.pbProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // The title label may be null; then the title is ignored.
        if (activity.tvBoxFihslogo != null) {
            activity.tvBoxFihslogo.setText(title);
        }
    }
}
