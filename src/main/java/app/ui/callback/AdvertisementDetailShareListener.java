/*
 * Reacts to the outcome of a share from AdvertisementDetailActivity. Each outcome shows a tip, and
 * success and failure also send a debug event. Success then passes the platform string to
 * presenter.limitClaimResult.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.AdvertisementDetailActivity;

import app.util.EventTracker;
import app.util.ShareHelper;

public class AdvertisementDetailShareListener implements ShareHelper.ShareListener {
    public final AdvertisementDetailActivity activity;

    public AdvertisementDetailShareListener(AdvertisementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(String platform) {
        // Share callbacks can arrive after the screen is gone, so returning early keeps them away
        // from its views and presenter.
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.onTip(activity.getString(R.string.share_success));
        EventTracker.reportDebug("自主学习：AdvertisementDetailActivity分享成功");
        // Runs last, after the tip and the debug event, with the platform string given to
        // onResult.
        activity.presenter.limitClaimResult(platform);
    }

    @Override
    public void onCancel() {
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.onTip(activity.getString(R.string.share_cancel));
    }

    @Override
    public void onError() {
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.onTip(activity.getString(R.string.share_failed));
        EventTracker.reportDebug("自主学习：AdvertisementDetailActivity分享失败");
    }
}
