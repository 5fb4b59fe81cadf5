/*
 * Handles taps on items in MainGuideFragment's foreign class list, without event tracking. Items
 * with both teacher and course info go to the presenter, and preparation clicks do nothing.
 */
package app.ui.listener;

import com.alvodex.stu.adapter.FamousClassForeignAdapter;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.fragment.MainGuideFragment;

public class ForeignClassListener implements FamousClassForeignAdapter.ClassClickListener {
    public final MainGuideFragment fragment;

    public ForeignClassListener(MainGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(FamousClassBean.ClassSchedule.ClassScheduleItem model) {
        // If either the teacher or the course info is null, the code opens the HTML page with code
        // 33 or shows a fixed tip, chosen by isShowForeshow. It then returns early, so the
        // presenter is never called.
        if (model.getTeacherInfo() == null || model.getCourseInfo() == null) {
            if (model.isShowForeshow()) {
                fragment.startHtmlActivity(33);
            } else {
                fragment.onTip("课程正在路上...");
            }
            return;
        }
        fragment.presenter.onClassItem(model, false);
    }

    @Override
    public void onPrepareCourseClick(FamousClassBean.ClassSchedule.ClassScheduleItem model) {
    }
}
