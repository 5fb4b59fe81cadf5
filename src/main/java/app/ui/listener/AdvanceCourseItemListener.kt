/*
 * Routes the schedule list's prepare, enter and call-teacher actions to the fragment and its
 * presenter, holding no state besides that fragment. Entering first records a click event, then
 * branches on classType: the two small-class types and CLASS_ONLINE_US_0101 go to presenter
 * selection, CLASS_OPEN_CN and CLASS_OPEN_US open different receive dialogs, and any other value
 * only logs. For the open-class types with missing teacher or course info, isShowForeshow picks
 * between the purchase flow and a tip.
 */
package app.ui.listener

import android.view.Gravity
import android.widget.PopupWindow

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.adapter.FamousClassCNFNAdapter
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

import app.util.EventTracker
import app.common.widget.dialog.CallPhonePopup

class AdvanceCourseItemListener(val fragment: AdvanceIntelligentCourseFragment) : FamousClassCNFNAdapter.ActionListener {

    override fun onPrepareCourse(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        // When courseInfo is null nothing happens at all, with no tip, unlike onEnterCourse.
        detailBean.courseInfo?.also {
            fragment.startTaskCourseToCourseInfoPrepare(it)
        }
    }

    override fun onEnterCourse(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        EventTracker.reportButtonClick("chinese_public_class", "famous_teacher_course")
        when {
            // StringUtils.equals accepts null, so a null classType matches no branch and ends in
            // else.
            StringUtils.equals(detailBean.classType, "CLASS_SMALL_CN")
                    || StringUtils.equals(detailBean.classType, "CLASS_SMALL_US")
                    || StringUtils.equals(detailBean.classType, "CLASS_ONLINE_US_0101") -> {
                EventTracker.reportDebug("advance 小班课")
                // Both fields must be non-null; an item with a teacher but no course still gets
                // only the tip.
                if (detailBean.teacherInfo != null && detailBean.courseInfo != null) {
                    fragment.presenter.selectScheduleItem(detailBean, false)
                } else {
                    fragment.onTip("课程正在路上...")
                }
            }
            StringUtils.equals(detailBean.classType, "CLASS_OPEN_CN") -> {
                EventTracker.reportDebug("advance大班课")
                if (detailBean.teacherInfo != null && detailBean.courseInfo != null) {
                    fragment.showReceiveChineseCourseDialog(detailBean)
                } else {
                    // Only the open-class branches have this fallback: isShowForeshow true sends
                    // the user to goBuyAdvance instead of the tip.
                    if (detailBean.isShowForeshow) {
                        fragment.goBuyAdvance()
                    } else {
                        fragment.onTip("课程正在路上...")
                    }
                }
            }
            StringUtils.equals(detailBean.classType, "CLASS_OPEN_US") -> {
                EventTracker.reportDebug("advance大班课")
                if (detailBean.teacherInfo != null && detailBean.courseInfo != null) {
                    fragment.showReceiveForeignCourseDialog(detailBean)
                } else {
                    if (detailBean.isShowForeshow) {
                        fragment.goBuyAdvance()
                    } else {
                        fragment.onTip("课程正在路上...")
                    }
                }
            }
            else -> {
                // An unrecognised type gives the user no feedback; only these two debug lines are
                // written.
                EventTracker.reportDebug("advance大班课")
                EventTracker.reportDebug("当前进入课程有问题")
            }
        }
    }

    override fun onCallTeacher() {
        EventTracker.reportDebug("advance 等待排课，打电话")
        // 拨打电话
        val phonePopup: PopupWindow = CallPhonePopup(fragment.activity as BaseActivity)
        // Anchored to the window's decor view, horizontally centred with zero offsets.
        phonePopup.showAtLocation(fragment.activity.window.decorView, Gravity.CENTER_HORIZONTAL, 0, 0)
    }

}
