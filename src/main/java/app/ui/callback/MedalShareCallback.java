/*
 * Share listener for MedalActivity that shows a success or failure tip and, on success, records
 * the share and notifies the presenter. Each callback that does work first checks that the
 * activity is still alive.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.MedalActivity;

import app.util.DateUtils2;
import app.util.ShareHelper;

public class MedalShareCallback implements ShareHelper.ShareListener {
    public final MedalActivity activity;
    public final String shareTitle;

    public MedalShareCallback(MedalActivity activity, String shareTitle) {
        this.activity = activity;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(String eventName) {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_success));
        // The key joins "TeacherEvaluationShare", the medal's course id and today's date, so the
        // stored flag is kept separately for each course on each day.
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("TeacherEvaluationShare" + activity.medalBean.getCourseId()+ DateUtils2.getToday(),true);
        // The event name from the share result goes to both presenter calls, and onMedalPair also
        // gets the title given at construction.
        activity.presenter.directClaimResult(eventName);
        activity.presenter.onMedalPair(eventName, shareTitle);
    }

    @Override
    public void onError() {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_failed));
    }

    @Override
    public void onStart() {
        // The liveness check is the only step in onStart, so a share start has no visible effect.
        if (!activity.isActivityAlive()) return;
    }
}
