/*
 * Handles the two actions of a teacher dialog for one schedule item, and does nothing once the
 * fragment's activity is gone. Starting a CLASS_OPEN_CN item asks for confirmation only the first
 * time per student: a confirm dialog shows, and its callback starts the class. Every other class
 * type starts at once. Practice opens course preparation, or does nothing when the item has no
 * course info.
 */
package app.ui.listener

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment
import app.util.FamousCourseEnterDialog
import app.util.FamousTeacherDialog

class AdvanceCourseItemCallback(val fragment: AdvanceIntelligentCourseFragment, val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : FamousTeacherDialog.ActionListener {

    override fun onStartClass() {
        if (!fragment.isActivityAlive()) {
            return
        }
        if (StringUtils.equals(item.classType, "CLASS_OPEN_CN")) {
            // The flag is keyed by the student id plus a fixed suffix, and it is saved before the
            // dialog shows, so a dismissed dialog is not offered again.
            if (PreferenceU.getInstance(fragment.context).getBoolean(StudentApplication.getStudentId().toString() + "famous_class_open_cn_first", false)) {
                fragment.start(item)
            } else {
                // The first open class of a student asks for confirmation once
                PreferenceU.getInstance(fragment.context).saveBoolean(StudentApplication.getStudentId().toString() + "famous_class_open_cn_first", true)
                val dialog = FamousCourseEnterDialog()
                dialog.showConsumeConfirm(fragment.activity as BaseActivity, AdvanceCourseLoginCallback(this))
            }
        } else {
            fragment.start(item)
        }
    }

    override fun onPractice() {
        if (!fragment.isActivityAlive()) {
            return
        }
        val courseInfoBean = item.courseInfo
        if (courseInfoBean != null) {
            fragment.startTaskCourseToCourseInfoPrepare(courseInfoBean)
        }
    }

}
