/*
 * Routes taps from a course schedule adapter to the hosting fragment, choosing the path by the
 * item's classType string. Small-class types go through the presenter's check-in. The CN and US
 * open-class types go to separate enter methods, fall back to a foreshow when the item is flagged,
 * and otherwise show a tip. Call-teacher taps show a centered phone popup, and prepare taps open a
 * course check only when courseInfo is present. Only item taps report a button-click event.
 */
package app.ui.listener

import android.view.Gravity
import android.widget.PopupWindow
import app.common.widget.dialog.CallPhonePopup
import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.adapter.FamousClassCNFNAbroadAdapter
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment

class FamousCourseCNFNClickListener(private val fragment: MainGuideFamousCourseSchoolFragment): FamousClassCNFNAbroadAdapter.OnItemActionListener {
    override fun onItemClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        EventTracker.reportButtonClick("chinese_public_class","famous_teacher_course")
        // StringUtils.equals is null-safe, so a null classType matches none of the listed types
        // and ends at the innermost else.
        when {
        //小班课
            StringUtils.equals(detailBean.classType, "CLASS_SMALL_CN")
                    || StringUtils.equals(detailBean.classType, "CLASS_SMALL_US")
                    || StringUtils.equals(detailBean.classType, "CLASS_ONLINE_US_010N")
                    || StringUtils.equals(detailBean.classType, "CLASS_ONLINE_US_0101") -> {
                EventTracker.reportDebug("留学阶段进入课程，小班课")
                // Check-in needs both teacherInfo and courseInfo. If either is null the user only
                // sees a tip, because this branch has no foreshow fallback.
                if (detailBean.teacherInfo != null && detailBean.courseInfo != null) {
                    fragment.presenter.checkIn(detailBean,false)
                } else {
                    fragment.onTip("课程正在路上...")
                }
            }
            else -> {
                EventTracker.reportDebug("留学阶段进入课程，大班课")
                when {
                //国内大班课
                    StringUtils.equals(detailBean.classType, "CLASS_OPEN_CN") -> {
                        if (detailBean.teacherInfo != null && detailBean.courseInfo != null) {
                            fragment.enterChineseCourse(detailBean)
                        }else if(detailBean.isShowForeshow){
                            fragment.showForeshow()
                        }else{
                            fragment.onTip("课程正在路上...")
                        }
                    }
                //国外大班课
                    StringUtils.equals(detailBean.classType, "CLASS_OPEN_US") -> {
                        if (detailBean.teacherInfo != null && detailBean.courseInfo != null) {
                            fragment.enterForeignCourse(detailBean)
                        }else if(detailBean.isShowForeshow){
                            fragment.showForeshow()
                        }else{
                            fragment.onTip("课程正在路上...")
                        }
                    }
                    else -> {
                        // Any classType outside the six listed values only logs a debug event, and
                        // the tap has no visible effect.
                        EventTracker.reportDebug("当前进入课程有问题")
                    }
                }
            }
        }
    }

    override fun onCallTeacherClick() {
        EventTracker.reportDebug("国际班 等待排课，打电话")
        // The cast requires the fragment's activity to be a BaseActivity; any other host activity
        // throws ClassCastException here.
        val popup: PopupWindow = CallPhonePopup(fragment.activity as BaseActivity)
        // The popup is anchored to the window's decor view, centered horizontally, with zero
        // offsets.
        popup.showAtLocation(fragment.activity.window.decorView, Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun onPrepareClick(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        // courseInfo is copied into a local so that the null check smart-casts it for
        // openCourseCheck.
        val courseInfo = detailBean.courseInfo
        if (courseInfo != null) {
            fragment.openCourseCheck(courseInfo)
        }
    }


}
