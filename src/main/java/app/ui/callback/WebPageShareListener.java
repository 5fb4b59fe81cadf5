/*
 * Share callback for the web page screen. Success shows a tip, logs a debug event and passes the
 * platform to presenter.limitClaimResult; errors show a tip and log; cancel and start do nothing
 * beyond a liveness check.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.AlvoDexActivity;

import app.util.EventTracker;
import app.util.ShareHelper;

public class WebPageShareListener implements ShareHelper.ShareListener {

    public final AlvoDexActivity activity;

    public WebPageShareListener(AlvoDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String platform) {
        // Returning early when the activity is gone keeps tips and presenter calls off a finished
        // screen.
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_success));
        EventTracker.reportDebug("AlvoDexActivity分享成功");
        activity.presenter.limitClaimResult(platform);

    }

    @Override
    public void onError() {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_failed));
        EventTracker.reportDebug("AlvoDexActivity分享失败");

    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onStart() {
        if (!activity.isActivityAlive()) return;
    }
}
