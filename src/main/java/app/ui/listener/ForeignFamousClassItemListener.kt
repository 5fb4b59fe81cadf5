/*
 * Handles taps in FamousClassForeignAdapter by first reporting a promotion_class click. When both
 * teacher info and course info are present, it enters the course through the fragment's enter
 * helper. Otherwise it passes 34 to handleForeshow for items flagged isShowForeshow, and shows a
 * tip for the rest.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.adapter.FamousClassForeignAdapter
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class ForeignFamousClassItemListener(val fragment: MainIntelligentCourseNoThreeGroupFragment) : FamousClassForeignAdapter.ClassClickListener {
    override fun onItemClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        EventTracker.reportButtonClick("promotion_class", "famous_teacher_course")
        if (detailBean.teacherInfo != null && detailBean.courseInfo != null) {
            MainIntelligentCourseNoThreeGroupFragment.getEnterHelper(fragment).enter(detailBean, false)
        } else {
            if (detailBean.isShowForeshow) {
                MainIntelligentCourseNoThreeGroupFragment.handleForeshow(fragment, 34)
            } else {
                fragment.onTip("课程正在路上...")
            }
        }
    }

    override fun onPrepareCourseClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {

    }
}
