/*
 * Handles taps on items in MainGuideFragment's foreign famous-class list. Every item tap is first
 * reported to EventTracker. Complete items go to the presenter, and preparation clicks do nothing.
 */
package app.ui.listener;

import com.alvodex.stu.adapter.FamousClassForeignAdapter;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.fragment.MainGuideFragment;

import app.util.EventTracker;

public class ForeignClassClickListener implements FamousClassForeignAdapter.ClassClickListener {
    public final MainGuideFragment fragment;

    public ForeignClassClickListener(MainGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(FamousClassBean.ClassSchedule.ClassScheduleItem model) {
        EventTracker.reportButtonClick("promotion_class","famous_teacher_course");
        // If either the teacher or the course info is null, the presenter is skipped.
        // isShowForeshow then chooses between opening the HTML page with code 34 and showing a
        // fixed tip.
        if (model.getTeacherInfo() == null || model.getCourseInfo() == null) {
            if (model.isShowForeshow()) {
                fragment.startHtmlActivity(34);
            } else {
                fragment.onTip("课程正在路上...");
            }
        } else {
            fragment.presenter.onClassItem(model, false);
        }
    }

    @Override
    public void onPrepareCourseClick(FamousClassBean.ClassSchedule.ClassScheduleItem model) {
    }
}
