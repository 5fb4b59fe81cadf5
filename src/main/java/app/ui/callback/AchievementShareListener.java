package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.MyAchievementActivity;

import app.util.ShareHelper;

/**
 * Share callbacks for the achievement screen; a finished share is reported with its type.
 */
public class AchievementShareListener implements ShareHelper.ShareListener {
    public final MyAchievementActivity activity;
    public final String shareUrl;
    public final String shareType;

    public AchievementShareListener(MyAchievementActivity activity, String shareUrl, String shareType) {
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.shareType = shareType;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String platform) {
        activity.sharePresenter.saveFlag(shareUrl, platform, "", shareType, true);
    }

    @Override
    public void onCancel() {
        activity.onTip(activity.getString(R.string.share_cancel));
    }

    @Override
    public void onError() {
        activity.onTip(activity.getString(R.string.share_failed));
    }
}
