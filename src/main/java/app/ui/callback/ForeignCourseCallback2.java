/*
 * Handles the two buttons of the famous-teacher dialog for one schedule item on the foreign-course
 * list. Starting a class opens a consume-confirm dialog whose answer goes to a
 * ForeignCourseCallback wrapping this listener; practicing opens the course-check screen for the
 * item's course info. Both actions do nothing once the activity is no longer alive.
 */
package app.ui.callback;

import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.activity.ForeignCourseListActivity;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.util.FamousTeacherDialog;
import app.util.FamousCourseEnterDialog;

public class ForeignCourseCallback2 implements FamousTeacherDialog.ActionListener {
    public final ForeignCourseListActivity activity;
    public final FamousClassBean.ClassSchedule.ClassScheduleItem item;

    public ForeignCourseCallback2(ForeignCourseListActivity foreignCourseListActivity, FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem) {
        this.activity = foreignCourseListActivity;
        this.item = classScheduleItem;
    }

    @Override
    public void onStartClass() {
        if (!activity.isActivityAlive()) {
            return;
        }
        // The activity's inner activity is cast to BaseActivity for the dialog; passing this lets
        // the confirm callback reach the same activity and item.
        new FamousCourseEnterDialog().showConsumeConfirm((BaseActivity) activity.activity, new ForeignCourseCallback(this));
    }

    @Override
    public void onPractice() {
        if (!activity.isActivityAlive()) {
            return;
        }
        FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity courseInfo = item.getCourseInfo();
        // An item without course info is ignored, so no course-check screen opens.
        if (courseInfo != null) {
            ForeignCourseListActivity.openCourseCheck(activity, courseInfo);
        }
    }
}
