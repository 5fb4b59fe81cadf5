/*
 * Receives share outcomes for MyAchievementFragment and passes a successful share to the
 * fragment's shareService. When FeatureGate.isBlocked is true, it calls loadByKey. Otherwise it
 * calls saveFlag with an empty string and true. A failure shows the share-failed tip; start and
 * cancel do nothing.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.MyAchievementFragment;

import app.util.FeatureGate;
import app.util.ShareHelper;

public class ShareResultListener implements ShareHelper.ShareListener {
    public final MyAchievementFragment fragment;
    public final String typeTag;
    public final String shareTitle;

    public ShareResultListener(MyAchievementFragment fragment, String typeTag, String shareTitle) {
        this.fragment = fragment;
        this.typeTag = typeTag;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onResult(String platform) {
        if (FeatureGate.isBlocked()) {
            // isNotEmpty treats null and an empty tag alike, so either one makes loadByKey use the
            // KINDERGARTEN_ACHIEVEMENT key.
            if (StringUtils.isNotEmpty(typeTag))
                fragment.shareService.loadByKey(shareTitle, platform, typeTag);
            else
                fragment.shareService.loadByKey(shareTitle, platform, "KINDERGARTEN_ACHIEVEMENT");
        } else
            fragment.shareService.saveFlag(shareTitle, platform, "", typeTag, true);

    }

    @Override
    public void onError() {
        fragment.onTip(fragment.getString(R.string.share_failed));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }
}
