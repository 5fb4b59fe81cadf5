/*
 * Reacts to the three outcomes of a LessonReceiver check for one history entry. Success shows a
 * buy dialog built from string resources. Failure posts HistoryRefreshEvent, marks the entry's row
 * as selected and opens the course. Skip only posts HistoryRefreshEvent.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseHistoryInfo;
import com.alvodex.stu.ui.activity.CourseHistoryInfoActivity;

import app.util.MemberUtils;
import app.util.LessonReceiver;
import app.event.HistoryRefreshEvent;

public class CourseHistoryInfoCallback extends LessonReceiver.EmptyReceiveListener {

    public final CourseHistoryInfoActivity activity;
    public final int position;
    public final CourseHistoryInfo info;

    public CourseHistoryInfoCallback(CourseHistoryInfoActivity activity, int position,
                              CourseHistoryInfo info) {
        this.activity = activity;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onSuccess() {
        MemberUtils.showBuyDialog(activity.activity
                , activity.getString(R.string.go_bug_new_identity_title)
                , activity.getString(R.string.go_bug_new_identity_content_other),
                activity.getString(R.string.cancel),
                activity.getString(R.string.member_open_go_soon));
    }

    @Override
    public void onFailure() {
        // If the activity is no longer alive, this returns before any event is posted or the
        // adapter is touched.
        if (!activity.isActivityAlive()) return;
        OttoManager.getInstance().post(new HistoryRefreshEvent());
        activity.historyAdapter.setSelectedPosition(position);
        // The position is set before notifying so that the redraw shows the new selection.
        activity.historyAdapter.notifyDataSetChanged();
        activity.openCourse(info);
    }

    @Override
    public void onSkip() {
        OttoManager.getInstance().post(new HistoryRefreshEvent());
    }
}
