/*
 * Index callback that shows the download text, hides the tip and calls
 * DownloadActivity.startUpdating.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.DownloadActivity;

import app.audio.IndexCallback;

public class DownloadStateListener implements IndexCallback {
    public final DownloadActivity activity;

    public DownloadStateListener(DownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * The index value is not read; any index triggers the same switch.
     */
    @Override
    public void onIndex(int index) {
        activity.tvDownloadText.setVisibility(View.VISIBLE);
        activity.tvDownloadTip.setVisibility(View.GONE);
        DownloadActivity.startUpdating(activity);
    }
}
