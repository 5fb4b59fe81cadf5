/*
 * Handles actions from FamousClassCNFNAdapter inside MainIntelligentCourseNoThreeGroupFragment,
 * reaching the fragment's members through its static accessors. Preparing opens course info when
 * it is present. Entering reports a click and then dispatches on the class type. Small-class types
 * go through the fragment's enter helper, while CLASS_OPEN_CN and CLASS_OPEN_US enter the Chinese
 * or the foreign open class. Each of these needs both teacher info and course info. Calling the
 * teacher shows a phone popup over the activity window.
 */
package app.ui.listener

import android.view.Gravity
import app.common.widget.dialog.CallPhonePopup
import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.adapter.FamousClassCNFNAdapter
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class FamousClassNoThreeItemListener(val fragment: MainIntelligentCourseNoThreeGroupFragment) : FamousClassCNFNAdapter.ActionListener {
    override fun onPrepareCourse(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        detailBean.courseInfo?.let { MainIntelligentCourseNoThreeGroupFragment.openCourseInfo(fragment, it) }
    }

    override fun onEnterCourse(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        EventTracker.reportButtonClick("chinese_public_class", "famous_teacher_course")
        // 如果是小班课
        if (StringUtils.equals(detailBean.getClassType(), "CLASS_SMALL_CN")
                || StringUtils.equals(detailBean.getClassType(), "CLASS_SMALL_US")
                || StringUtils.equals(detailBean.getClassType(), "CLASS_ONLINE_US_0101")) {
            EventTracker.reportDebug("中小学非三件套 小班课")
            if (detailBean.getTeacherInfo() != null && detailBean.courseInfo != null) {
                // The enter helper receives false as its second argument, as the presenter
                // check-in does in the other listeners.
                MainIntelligentCourseNoThreeGroupFragment.getEnterHelper(fragment).enter(detailBean, false)
            } else {
                fragment.onTip("课程正在路上...")
            }
            return
        }
        // Only types outside the three small-class values reach this point, so this log is written
        // before the open-class type is known.
        EventTracker.reportDebug("中小学非三件套 大班课")
        if (StringUtils.equals(detailBean.getClassType(), "CLASS_OPEN_CN")) {
            // 如果是国内大班课
            if (detailBean.getTeacherInfo() != null && detailBean.courseInfo != null) {
                MainIntelligentCourseNoThreeGroupFragment.enterChineseOpenClass(fragment, detailBean)
            } else {
                // For open classes, an item flagged isShowForeshow suppresses the tip, so the tap
                // does nothing. The small-class branch above shows the tip regardless of this
                // flag.
                if (!detailBean.isShowForeshow) {
                    fragment.onTip("课程正在路上...")
                }
            }
            return
        } else if (StringUtils.equals(detailBean.getClassType(), "CLASS_OPEN_US")) {
            // 如果是国外大班课
            if (detailBean.getTeacherInfo() != null && detailBean.courseInfo != null) {
                MainIntelligentCourseNoThreeGroupFragment.enterForeignOpenClass(fragment, detailBean)
            } else {
                if (!detailBean.isShowForeshow) {
                    fragment.onTip("课程正在路上...")
                }
            }
            return

        }
        EventTracker.reportDebug("当前进入课程有问题")
    }

    override fun onCallTeacher() {
        EventTracker.reportDebug("非三件套 等待排课，打电话")
        // The host activity must be a BaseActivity, because the cast throws ClassCastException
        // otherwise.
        val popup = CallPhonePopup(fragment.activity as BaseActivity)
        // CENTER_HORIZONTAL with offsets 0 and 0 centres the popup horizontally over the window's
        // decor view.
        popup.showAtLocation(fragment.activity.window.decorView, Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
