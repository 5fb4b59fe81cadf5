/*
 * Routes the course pager adapter's actions to the course fragment. Each handler first checks that
 * the fragment's activity is alive and does nothing if it is not. Course clicks store the chosen
 * course, then either go through a membership-gated opener or start a download. The other actions
 * show dialogs, a call popup or a lesson page. The free-course action refuses a second claim once
 * the login award flag is set.
 */
package app.ui.listener;

import android.view.Gravity;

import com.alvodex.stu.adapter.InternationalCourseTheKingPagerRecycleAdapter;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseTheKingFragment;

import app.common.widget.dialog.CallPhonePopup;
import app.model.CourseList;

public class InternationalCourseTheKingAdapterListener implements InternationalCourseTheKingPagerRecycleAdapter.OnCourseActionListener {
    public final MainGuideInternationalCourseTheKingFragment fragment;

    public InternationalCourseTheKingAdapterListener(MainGuideInternationalCourseTheKingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCourseClick(TaskCourse course, boolean gradeCheck) {
        // This guard keeps dialogs and navigation from starting after the screen has gone.
        if (!fragment.isActivityAlive()) {
            return;
        }
        CourseList courseModel = fragment.toCourseList(course);
        // Stored on the fragment before branching, so both paths leave currentCourse set to this
        // course.
        fragment.currentCourse = courseModel;
        // When true, the raw TaskCourse goes to the member check. When false, that check is
        // skipped and the converted CourseList is downloaded.
        if (gradeCheck) {
            fragment.openCourseIfMember(course);
        } else {
            fragment.startCourseDownload(courseModel);
        }
    }

    @Override
    public void onSelectTimeClick() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.showNoSelectTimeDialog();
    }

    @Override
    public void onContactTeacherClick() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // The cast requires the fragment's activity to be a BaseActivity. Any other type throws
        // ClassCastException.
        CallPhonePopup popup = new CallPhonePopup(((BaseActivity) fragment.activity));
        // Anchored on the window's decor view, centred horizontally, with no offset.
        popup.showAtLocation(fragment.activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onEmptyCourseClick() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.openInternationalLessonHtml();
    }

    @Override
    public void onFreeCourseClick() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // Once loginAwardShown is true, a tip refuses a repeat claim instead of reopening the
        // free-experience dialog.
        if (fragment.loginAwardShown) {
            fragment.onTip("不能重复领取");
        } else {
            fragment.showFreeExperienceDialog();
        }
    }
}
