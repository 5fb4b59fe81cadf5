/*
 * Click listener for a schedule adapter. When teacher and course info are both present it checks
 * in through the fragment's presenter. Otherwise it opens HTML page 34 if a foreshow is flagged,
 * and shows a tip if not. Item taps report a button-click event first.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.adapter.FamousClassForeignAdapter
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment

class FamousCourseForeignClickListener(private val fragment: MainGuideFamousCourseSchoolFragment): FamousClassForeignAdapter.ClassClickListener {
    override fun onItemClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        EventTracker.reportButtonClick("promotion_class","famous_teacher_course")
        if (detailBean.teacherInfo != null && detailBean.courseInfo != null) {
            fragment.presenter.checkIn(detailBean,false)
        }else if(detailBean.isShowForeshow){
            fragment.openHtml(34)
        }else{
            fragment.onTip("课程正在路上...")
        }
    }

    override fun onPrepareCourseClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {

    }
}
