/*
 * Opens the advertisement detail screen when a view is tapped, but only if the network check
 * passes; otherwise it shows a server error tip. The ad info read from the AdvertisementActivity
 * goes to AdvertisementDetailActivity in a Bundle.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.activity.AdvertisementActivity;
import com.alvodex.stu.ui.activity.AdvertisementDetailActivity;

import app.util.EventTracker;

public class AdvertisementDetailOpenListener implements View.OnClickListener {
    public final AdvertisementActivity activity;

    public AdvertisementDetailOpenListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checked before tracking, so an offline tap records no click event and launches nothing.
        if (!StudentApplication.checkNetwork()) {
            activity.onTip(activity.getString(R.string.server_error));
            return;
        }
        EventTracker.reportButtonClick("homepage", "pr_article");
        Bundle bundle = new Bundle();
        // Stored as a Serializable under "ad_info", and the detail screen must read the same key.
        bundle.putSerializable("ad_info", AdvertisementActivity.getAdInfo(activity));
        AdvertisementActivity.launchActivity(activity, AdvertisementDetailActivity.class, bundle, true);
    }
}
