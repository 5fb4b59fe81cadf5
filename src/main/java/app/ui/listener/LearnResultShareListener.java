/*
 * Share result listener for the learning result rank fragment. On success it submits the result
 * along with the returned URL, sets readiness flags and requests a direct claim. Cancel and error
 * each show a tip. Every handler except onStart first checks that the activity is alive.
 */
package app.ui.listener;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.LearnResultRankFragment;

import app.util.ShareHelper;

public class LearnResultShareListener implements ShareHelper.ShareListener {
    public final LearnResultRankFragment fragment;
    public final String shareId;
    public final String shareText;

    public LearnResultShareListener(LearnResultRankFragment fragment, String shareId, String shareText) {
        this.fragment = fragment;
        this.shareId = shareId;
        this.shareText = shareText;
    }

    @Override
    public void onResult(String url) {
        // If the screen has gone, the URL is discarded and nothing is submitted.
        if (!fragment.isActivityAlive()) {
            return;
        }
        // Submits the share id, the returned URL and the share text, with null as the last
        // argument.
        fragment.presenter.submitLearnResult(shareId, url, shareText, null);
        // The flags here are only raised, never cleared. resultPending follows rankLoaded, and
        // todayReady follows totalReady.
        if (fragment.rankLoaded) {
            fragment.resultPending = true;
        }
        if (fragment.totalReady) {
            fragment.todayReady = true;
        }
        // The claim request is sent even when neither flag condition held.
        fragment.presenter.directClaimResult(url);
    }

    @Override
    public void onCancel() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.onTip(fragment.getString(R.string.share_cancel));
    }

    @Override
    public void onError() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.onTip(fragment.getString(R.string.share_failed));
    }

    /**
     * No action is taken when sharing starts.
     */
    @Override
    public void onStart() {
    }
}
