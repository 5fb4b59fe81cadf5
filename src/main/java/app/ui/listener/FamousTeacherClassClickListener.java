/*
 * Reacts to taps on a famous-teacher class schedule item. An item carrying both teacher and course
 * info is handed to the presenter, while an incomplete one opens a preview page if it is flagged
 * for preview and otherwise shows a tip.
 */
package app.ui.listener;

import com.alvodex.stu.adapter.FamousClassForeignAdapter;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;

public class FamousTeacherClassClickListener implements FamousClassForeignAdapter.ClassClickListener {
    public final MainGuideFamousTeacherFragment fragment;

    public FamousTeacherClassClickListener(MainGuideFamousTeacherFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Preparing a course triggers no action from this screen.
     */
    @Override
    public void onPrepareCourseClick(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
    }

    @Override
    public void onItemClick(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        // Both the teacher and the course info must be present. If either one is missing, the item
        // is treated as a class still to come.
        if (item.getTeacherInfo() != null && item.getCourseInfo() != null) {
            //课程存在
            fragment.presenter.onScheduleItem(item, false);

        } else {
            //要上的课程
            if (item.isShowForeshow()) { //课程预告
                fragment.openHtmlPage(33);
            } else {
                fragment.onTip("课程正在路上...");
            }
        }
    }
}
