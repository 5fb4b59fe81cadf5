/*
 * Handles promotion item clicks for the advance course fragment. Each item click records a click
 * event, then selects the schedule item through the presenter only when both teacher and course
 * info exist; otherwise isShowForeshow chooses between goBuy(34) and a tip.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassForeignAdapter
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

import app.util.EventTracker

class PromotionCourseItemListener(val fragment: AdvanceIntelligentCourseFragment) : FamousClassForeignAdapter.ClassClickListener {

    /**
     * Left empty, so prepare clicks from this adapter have no effect.
     */
    override fun onPrepareCourseClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
    }

    override fun onItemClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        EventTracker.reportButtonClick("promotion_class", "famous_teacher_course")
        if (detailBean.teacherInfo != null && detailBean.courseInfo != null) {
            fragment.presenter.selectScheduleItem(detailBean, false)
        } else {
            // Unlike AdvanceCourseItemListener, this path calls goBuy with an argument rather than
            // goBuyAdvance.
            if (detailBean.isShowForeshow) {
                fragment.goBuy(34)
            } else {
                fragment.onTip("课程正在路上...")
            }
        }
    }
}
