/*
 * Share callback for the web page screen. On success it shows a tip, logs a debug event and asks
 * the presenter to claim the limited reward with the returned usid. On error it shows a tip and
 * logs a debug event.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.HtmlActivity;

import app.util.EventTracker;
import app.util.ShareHelper;

public class HtmlShareListener implements ShareHelper.ShareListener {
    public final HtmlActivity activity;

    public HtmlShareListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String usid) {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_success));
        EventTracker.reportDebug("课程类型介绍分享成功");
        // Runs only after the alive check, so a closed screen never claims.
        activity.presenter.limitClaimResult(usid);
    }

    @Override
    public void onError() {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_failed));
        EventTracker.reportDebug("课程类型介绍分享失败");
    }

    @Override
    public void onStart() {
        if (!activity.isActivityAlive()) return;
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
