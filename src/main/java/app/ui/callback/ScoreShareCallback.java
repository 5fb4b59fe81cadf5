/*
 * Handles share outcomes on the score result screen. On success, while the activity is alive, it
 * shows a tip, picks a presenter call by class type, always requests a direct claim for the
 * platform, reports an error for PUBLIC classes, and saves false under a per-student first-enter
 * key. Error shows a failure tip; start and cancel do nothing.
 */
package app.ui.callback;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.activity.ScoreResultActivity;

import app.util.EventTracker;
import app.util.ShareHelper;

public class ScoreShareCallback implements ShareHelper.ShareListener {
    public ScoreShareCallback(ScoreResultActivity activity){
        this.activity = activity;
    }

    public final ScoreResultActivity activity;
    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String platfromName) {
        if (activity.isActivityAlive()) {
            activity.onTip(activity.getString(R.string.share_success));
            EventTracker.reportDebug("ScoreResultActivity分享成功");
            // CLASS_OPEN_CN and both small-class types report the share with the platform.
            // CLASS_OPEN_MASTER and CLASS_OPEN_PROMOTION send the share info and the class id. Any
            // other type, including null or PUBLIC, only shows a share tip.
            if(StringUtils.equals(activity.classType, "CLASS_OPEN_CN") ||
                    StringUtils.equals(activity.classType, "CLASS_SMALL_CN") ||
                    StringUtils.equals(activity.classType, "CLASS_SMALL_US")) {
                EventTracker.reportDebug("ScoreResultActivity  我的名师课");
                activity.presenter.onShareDone(platfromName,
                        activity.classType);
            }else if (StringUtils.equals(activity.classType, "CLASS_OPEN_MASTER") ||
                    StringUtils.equals(activity.classType, "CLASS_OPEN_PROMOTION")){
                EventTracker.reportDebug("ScoreResultActivity  大师课 和 公益课");
                activity.presenter.onClassShare(activity.shareInfo, activity.classType, activity.famousClassId);
            } else {
                activity.presenter.showShareTip(platfromName);
            }
            activity.presenter.directClaimResult(platfromName);
            if (StringUtils.equals(activity.classType, "PUBLIC")){
                activity.presenter.showShareError(activity.courseId);
            }
            // The key joins start time, student id and the suffix; for example, start time 100 and
            // student 7 give "1007first_enter_course", so each pair has its own flag.
            PreferenceU.getInstance(CommApplication.getAppContext())
                    .saveBoolean(activity.startTime + StudentApplication.getStudentId() +
                            "first_enter_course", false);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError() {
        if (activity.isActivityAlive()) {
            activity.onTip(activity.getString(R.string.share_failed));
            EventTracker.reportDebug("ScoreResultActivity分享失败");
        }
    }
}
