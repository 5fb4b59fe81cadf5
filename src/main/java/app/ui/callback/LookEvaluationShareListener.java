/*
 * Share callback for the evaluation screen. On success, after the alive check, it shows a tip and
 * saves a flag that this course was shared today. It then passes the usid to the presenter to
 * claim the reward and to update data with the extra value. On error it shows a tip.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.LookEvaluationActivity;

import app.util.DateUtils2;
import app.util.ShareHelper;

public class LookEvaluationShareListener implements ShareHelper.ShareListener {
    public final LookEvaluationActivity activity;
    public final String extra;

    public LookEvaluationShareListener(LookEvaluationActivity activity, String extra) {
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public void onResult(String usid) {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_success));
        // The key joins the prefix, the medal's course id and today's date, so the flag is kept
        // per course per day.
        PreferenceU.getInstance(CommApplication.getAppContext())
                .saveBoolean("TeacherEvaluationShare" + LookEvaluationActivity.getMedalBean(activity).getCourseId() + DateUtils2.today(), true);
        LookEvaluationActivity.getPresenter(activity).directClaimResult(usid);
        LookEvaluationActivity.getPresenter(activity).onDataUpdate(usid, extra);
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
