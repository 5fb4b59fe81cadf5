/*
 * Handles the reply to a share-reward request for TodayTaskSharePresenter. A reply counts as
 * success only when "msg" equals "success". For the FINISH_STUDY type, success credits shareData's
 * gold and score to the stored student and reports the prize; other types show the share_success
 * tip. Failure shows the network error, then reports a failed prize for FINISH_STUDY or shows
 * share_failed for other types.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AwardShareData;

import app.model.UserProfile;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StudentInfoHelper;

public class ShareAwardCallback extends StringCallback {
    public final TodayTaskSharePresenter presenter;
    public final String shareType;
    public final AwardShareData shareData;
    public final String shareContent;

    public ShareAwardCallback(TodayTaskSharePresenter presenter, String shareType, AwardShareData share, String content) {
        this.presenter = presenter;
        this.shareType = shareType;
        this.shareData = share;
        this.shareContent = content;
    }

    @Override
    public void success(String json) {
        Logger.logInfo("  response " + json);
        String msg = BaseJson.getString(json, "msg");
        // Any other msg, including a missing one, leaves the UI and stored student unchanged.
        if ("success".equals(msg)) {
            if (StringUtils.equals(shareType, "FINISH_STUDY")) {
                UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
                // With no current student nothing is credited and no prize is reported.
                if (userProfile != null) {
                    EventTracker.reportGetPrize(shareData.getGold(), shareData.getScore(), true, shareContent, presenter.code);
                    // Example: a stored score of 120 plus a shared score of 30 gives 150; gold is
                    // added the same way and the profile is saved.
                    userProfile.setScore(shareData.getScore() + userProfile.getScore());
                    userProfile.setGold(shareData.getGold() + userProfile.getGold());
                    StudentInfoHelper.saveStudent(userProfile);
                }
            } else {
                TodayTaskSharePresenter.getView(presenter).onTip(TodayTaskSharePresenter.resolveLabel(presenter, R.string.share_success));
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        TodayTaskSharePresenter.getView(presenter).onNetworkError(error);
        if (StringUtils.equals(shareType, "FINISH_STUDY")) {
            // The failure branch reads the presenter's shareData, not this callback's field, and
            // reports 0 gold and 0 score when that is null.
            AwardShareData shareData = presenter.shareData;
            if (shareData != null) {
                EventTracker.reportGetPrize(shareData.getGold(), presenter.shareData.getScore(), false, shareContent, presenter.code);
            } else {
                EventTracker.reportGetPrize(0, 0, false, shareContent, presenter.code);
            }
        } else {
            TodayTaskSharePresenter.getView(presenter).onTip(TodayTaskSharePresenter.resolveHint(presenter, R.string.share_failed));
        }
    }
}
