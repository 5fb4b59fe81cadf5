/*
 * Routes taps on items of FamousClassAllCNFNAdapter in MainIntelligentCourseFragment. A prepare
 * tap opens course-info preparation, but only when the item has course info. An item tap first
 * reports a button-click event and then dispatches on the class-type string. Small-class types and
 * the master or promotion open types check in through the presenter. CLASS_OPEN_CN opens the
 * course detail, and CLASS_OPEN_US enters the foreign course. Every branch needs both teacher info
 * and course info and otherwise shows a tip. An unrecognised type only logs a debug message.
 */
package app.ui.listener

import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.adapter.FamousClassAllCNFNAdapter
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class AllFamousClassItemListener(val fragment: MainIntelligentCourseFragment) : FamousClassAllCNFNAdapter.OnCourseClickListener {
    override fun onPrepareClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        // The let skips the call when courseInfo is null, so such a prepare tap is silently
        // ignored.
        detailBean.courseInfo?.let { fragment.startTaskCourseToCourseInfoPrepare(it) }
    }

    override fun onItemClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        // StringUtils.equals accepts null, so a null class type matches no branch and ends at the
        // final debug log.
        EventTracker.reportButtonClick("chinese_public_class", "famous_teacher_course")
        // 如果是小班课
        if (StringUtils.equals(detailBean.getClassType(), "CLASS_SMALL_CN")
                || StringUtils.equals(detailBean.getClassType(), "CLASS_SMALL_US")
                || StringUtils.equals(detailBean.getClassType(), "CLASS_ONLINE_US_010N")
                || StringUtils.equals(detailBean.getClassType(), "CLASS_ONLINE_US_0101")) {
            EventTracker.reportDebug("中小学，小班课" + detailBean.getClassType())
            if (detailBean.getTeacherInfo() != null && detailBean.courseInfo != null) {
                // Both check-in branches pass false as the second argument.
                fragment.presenter.checkIn(detailBean, false)
            } else {
                fragment.onTip("课程正在路上...")
            }
            // Each handled branch returns early, so the code below only runs for types outside
            // these six.
            return
        } else if (StringUtils.equals(detailBean.getClassType(), "CLASS_OPEN_MASTER")
                || StringUtils.equals(detailBean.getClassType(), "CLASS_OPEN_PROMOTION")) {
            // 如果是大师班/公益课
            EventTracker.reportDebug("中小学，大师公益课")
            if (detailBean.getTeacherInfo() != null && detailBean.courseInfo != null) {
                fragment.presenter.checkIn(detailBean, false)
            } else {
                fragment.onTip("课程正在路上...")
            }
            return
        }
        // This log is written for every remaining type, including unknown ones, before the CN or
        // US type is checked.
        EventTracker.reportDebug("中小学，大班课")
        if (StringUtils.equals(detailBean.getClassType(), "CLASS_OPEN_CN")) {
            if (detailBean.getTeacherInfo() != null && detailBean.courseInfo != null) {
                fragment.startCourseDetail(detailBean)
            } else {
                fragment.onTip("课程正在路上...")
            }
            return
        } else if (StringUtils.equals(detailBean.getClassType(), "CLASS_OPEN_US")) {
            if (detailBean.getTeacherInfo() != null && detailBean.courseInfo != null) {
                fragment.enterForeignCourse(detailBean)
            } else {
                fragment.onTip("课程正在路上...")
            }
            return

        }
        EventTracker.reportDebug("当前进入课程有问题")
    }

}
