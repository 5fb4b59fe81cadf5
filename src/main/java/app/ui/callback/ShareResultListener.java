package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.ShareAndGiveActivity;

import app.util.ShareHelper;

/**
 * Reacts to share outcomes on the share-and-give screen. On a result it restores the orientation,
 * shows a success tip and passes the share way and the page's share URL to the presenter's
 * showPair; on an error it shows a failure tip.
 */
public class ShareResultListener implements ShareHelper.ShareListener {
    public final ShareAndGiveActivity activity;

    public ShareResultListener(ShareAndGiveActivity shareAndGiveActivity) {
        this.activity = shareAndGiveActivity;
    }

    @Override
    public void onStart() {
        if (!activity.isActivityAlive()) {
            return;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(String shareWay) {
        // Once the activity is no longer alive, nothing runs, so no tips or presenter calls reach
        // a closing screen.
        if (!activity.isActivityAlive()) {
            return;
        }
        // Orientation is reset before the tip, so the tip appears in the restored layout.
        activity.resetActivityOrientation();
        activity.onTip(activity.getString(R.string.share_success));
        activity.presenter.showPair(shareWay, ShareAndGiveActivity.getShareUrl(activity));
    }

    @Override
    public void onError() {
        // The same alive check guards the failure tip.
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.onTip(activity.getString(R.string.share_failed));
    }
}
