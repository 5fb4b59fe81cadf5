/*
 * Share callbacks for LearnResultAchievementFragment, carrying the title and url to report. A
 * successful share passes the media to presenter.shareSuccess, marks the award as shown, then
 * calls directClaimResult with the same media. An error shows the share-failed tip. Start only
 * checks liveness, and cancel does nothing.
 */
package app.ui.listener;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;

import app.util.ShareHelper;

public class ShareResultListener3 implements ShareHelper.ShareListener {
    public final LearnResultAchievementFragment fragment;
    public final String title;
    public final String url;

    public ShareResultListener3(LearnResultAchievementFragment fragment, String title, String url) {
        this.fragment = fragment;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onStart() {
        if (!fragment.isActivityAlive()) {
            return;
        }
    }

    @Override
    public void onResult(final String media) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.presenter.shareSuccess(title, media, url, null);
        LearnResultAchievementFragment.setAwardShown(fragment, true);
        fragment.presenter.directClaimResult(media);
    }

    @Override
    public void onError() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.onTip(fragment.getString(R.string.share_failed));
    }

    @Override
    public void onCancel() {

    }
}
