/*
 * Forwards course-card actions from InternationalCoursePagerRecycleAdapter to
 * MainGuideInternationalCourseFragment. Each handler returns early when the host activity is no
 * longer alive, then delegates to a fragment method. The contact action is the exception: it
 * builds a phone popup itself and shows it centred on the activity's decor view.
 */
package app.ui.listener;

import android.view.Gravity;

import com.alvodex.stu.adapter.InternationalCoursePagerRecycleAdapter;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseFragment;

import app.common.widget.dialog.CallPhonePopup;
import app.model.CourseList;

public class InternationalCourseAdapterListener implements InternationalCoursePagerRecycleAdapter.CourseActionListener {
    public final MainGuideInternationalCourseFragment fragment;

    public InternationalCourseAdapterListener(MainGuideInternationalCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCourseClicked(TaskCourse course, boolean first) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        CourseList item = fragment.buildCourseItem(course);
        // Stored before branching, so currentCourse is already set when openTaskCourseCheck or
        // startCourseWithLevel runs. When first is true the check path runs; otherwise the course
        // starts directly.
        fragment.currentCourse = item;
        if (first) {
            fragment.openTaskCourseCheck(course);
        } else {
            fragment.startCourseWithLevel(item);
        }
    }

    @Override
    public void onNoSelectTimeOrderClicked() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.showNoSelectTimeDialog();
    }

    @Override
    public void onContactTeacherClicked() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        CallPhonePopup callPhonePopup = new CallPhonePopup((BaseActivity) fragment.activity);
        callPhonePopup.showAtLocation(fragment.activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onNoClassClicked() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.openInternationalLesson();
    }

    @Override
    public void onFreeCourseClicked() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // While pendingReload is set, a second claim is refused with a tip instead of opening the
        // free-experience dialog.
        if (fragment.pendingReload) {
            fragment.onTip("不能重复领取");
            return;
        }
        fragment.showFreeExperienceDialog();
    }
}
