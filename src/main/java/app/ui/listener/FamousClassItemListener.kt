/*
 * Reacts to taps in the famous-class schedule list. The prepare button starts course preparation
 * for the item's course. An item tap logs a click, then shows the receive-course dialog when
 * teacher and course info are both present. If either is missing, it opens purchase type 35 or
 * shows a tip.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassForeignAdapter
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment
import app.util.EventTracker

class FamousClassItemListener(val fragment: IntelligentCourseFragment): FamousClassForeignAdapter.ClassClickListener{
    override fun onPrepareCourseClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        val courseInfo = detailBean.courseInfo
        // Items without course info ignore the prepare tap.
        courseInfo?.run {
            fragment.startTaskCourseToCourseInfoPrepare(this)
        }
    }

    override fun onItemClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        EventTracker.reportButtonClick("chinese_public_class", "famous_teacher_course")
        if (detailBean.teacherInfo == null || detailBean.courseInfo == null) {
            // Only items flagged to show a preview open the purchase page; the rest get the
            // "coming soon" tip.
            if (detailBean.isShowForeshow) {
                fragment.goBuy(35)
            } else {
                // 课程正在路上
                fragment.onTip("课程正在路上...")
            }
            return
        }
        fragment.showReceiveChineseCourseDialog(detailBean)
    }
}
