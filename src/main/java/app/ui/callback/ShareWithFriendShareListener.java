/*
 * Share callback for the share-with-friend screen. On success, after the alive check, it shows a
 * tip and passes the usid to the presenter to claim directly and then show the claim tip. On error
 * only a failure tip is shown.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.ShareWithFriendActivity;

import app.util.ShareHelper;

public class ShareWithFriendShareListener implements ShareHelper.ShareListener {
    public final ShareWithFriendActivity activity;

    public ShareWithFriendShareListener(ShareWithFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String usid) {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_success));
        activity.presenter.directClaimResult(usid);
        activity.presenter.showClaimTip(usid);
    }

    @Override
    public void onError() {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_failed));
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
