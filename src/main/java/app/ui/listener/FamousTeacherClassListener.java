/*
 * Click handler for entries of the foreign famous class adapter, routing each tap to the fragment.
 * A prepare tap opens the course check when course info is present. An item tap is first reported
 * to the event tracker and then handled by the branches below.
 */
package app.ui.listener;

import com.alvodex.stu.adapter.FamousClassForeignAdapter;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;

import app.util.EventTracker;

public class FamousTeacherClassListener implements FamousClassForeignAdapter.ClassClickListener {

    public final MainGuideFamousTeacherFragment fragment;

    public FamousTeacherClassListener(MainGuideFamousTeacherFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPrepareCourseClick(FamousClassBean.ClassSchedule.ClassScheduleItem data) {
        FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity entity = data.getCourseInfo();
        if(entity != null) {
            fragment.openCourseCheck(entity);
        }
    }

    @Override
    public void onItemClick(FamousClassBean.ClassSchedule.ClassScheduleItem data) {
        EventTracker.reportButtonClick("foreign_public_class", "famous_teacher_course");
        // Entering the course needs both teacher and course info. Failing that, an item flagged
        // for foreshow opens an HTML page, and any other item only gets a fixed tip.
        if (data.getTeacherInfo() != null && data.getCourseInfo() != null) {
            fragment.enterForeignCourse(data);
        } else if(data.isShowForeshow()) {
            fragment.openHtmlPage(36);
        } else {
            fragment.onTip("课程正在路上...");
        }
    }
}
