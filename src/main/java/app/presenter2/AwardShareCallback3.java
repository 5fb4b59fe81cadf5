/*
 * Handles the server reply to an award-share request made through a ResultPresenter. The action
 * string decides what happens on each path. For "FINISH_STUDY", a successful reply adds the
 * award's gold and score to the locally saved student profile and reports the prize. A failure
 * reports the prize as not granted. Any other action resets the view's progress to 0, 0 on both
 * success and failure. A reply whose msg is not "success" changes nothing.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.model.AwardShareData;

import app.model.UserProfile;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StudentInfoHelper;

public class AwardShareCallback3 extends StringCallback {
    private final ResultPresenter presenter;
    private final String action;
    private final AwardShareData shareData;
    private final String sourceTag;

    public AwardShareCallback3(ResultPresenter presenter, String action,
                               AwardShareData shareData, String sourceTag) {
        this.presenter = presenter;
        this.action = action;
        this.shareData = shareData;
        this.sourceTag = sourceTag;
    }

    @Override
    public void success(String s) {
        Logger.logInfo("  response " + s);
        String msg = BaseJson.getString(s, "msg");
        if ("success".equals(msg)) {
            if (StringUtils.equals(action, "FINISH_STUDY")) {
                UserProfile profile = StudentInfoHelper.getCurrentStudent();
                // With no current student, the reward is neither reported nor added locally.
                if (profile != null) {
                    EventTracker.reportGetPrize(shareData.getGold(), shareData.getScore(), true, sourceTag, presenter.defaultCode);
                    // The award amounts are added to the stored totals, not written over them. A
                    // profile score of 100 with an award of 20 is saved as 120.
                    profile.setScore(shareData.getScore() + profile.getScore());
                    profile.setGold(shareData.getGold() + profile.getGold());
                    StudentInfoHelper.saveStudent(profile);
                }
            } else
                ResultPresenter.getView(presenter).showProgress(0, 0);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ResultPresenter.getView(presenter).onNetworkError(retrofitError);
        if (StringUtils.equals(action, "FINISH_STUDY")) {
            // Failure reads the amounts from the presenter's shareData, not from this callback's
            // field. If that is null, zeros are reported.
            if (presenter.shareData != null) {
                EventTracker.reportGetPrize(presenter.shareData.getGold(), presenter.shareData.getScore(),
                        false, sourceTag, presenter.defaultCode);
            } else {
                EventTracker.reportGetPrize(0, 0,
                        false, sourceTag, presenter.defaultCode);
            }
        } else
            ResultPresenter.getView(presenter).showProgress(0, 0);
    }
}
