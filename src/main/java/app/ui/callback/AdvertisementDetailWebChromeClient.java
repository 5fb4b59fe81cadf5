/*
 * Shows the activity's loading dialog while the WebView loads and hides it once progress reaches
 * 100.
 */
package app.ui.callback;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.AdvertisementDetailActivity;

public class AdvertisementDetailWebChromeClient extends WebChromeClient {
    public final AdvertisementDetailActivity activity;

    public AdvertisementDetailWebChromeClient(AdvertisementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Runs on every progress update, so at 100 the dialog is shown and then hidden at once by
        // the next line.
        activity.showLoadingDialog(activity.getString(R.string.loading));
        if (newProgress == 100) {
            activity.hideLoadingDialog();
        }
    }
}
