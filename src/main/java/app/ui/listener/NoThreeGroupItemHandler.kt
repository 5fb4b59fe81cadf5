/*
 * Reacts to the teacher dialog's start and practice actions for one schedule item in the
 * no-three-group course fragment. A CLASS_OPEN_CN class shows FamousCourseEnterDialog on its first
 * start per student and reaches startCourse through NoThreeGroupConfirmRelay; every other start
 * calls startCourse directly. Practice opens course-info preparation only when course info exists,
 * and neither action runs while the fragment is detached.
 */
package app.ui.listener

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import app.util.FamousCourseEnterDialog
import app.util.FamousTeacherDialog

class NoThreeGroupItemHandler(
        val fragment: MainIntelligentCourseNoThreeGroupFragment,
        val item: FamousClassBean.ClassSchedule.ClassScheduleItem
) : FamousTeacherDialog.ActionListener {
    override fun onStartClass() {
        // Returning early keeps the code below from touching the context and activity of a
        // detached fragment.
        if (!fragment.isAttached) {
            return
        }
        // The enter dialog is shown only the first time an open CN class is started
        if (StringUtils.equals(item.classType, "CLASS_OPEN_CN")) {
            // The flag key carries the student id, so every student has a separate first-time
            // flag; a missing key reads as false, meaning not shown yet.
            if (PreferenceU.getInstance(fragment.context).getBoolean("${StudentApplication.studentId}famous_class_open_cn_first", false)) {
                MainIntelligentCourseNoThreeGroupFragment.startCourse(fragment, item)
            } else {
                // Saving first means a dismissed or unconfirmed dialog still counts as shown, so
                // the next start goes straight to startCourse.
                PreferenceU.getInstance(fragment.context).saveBoolean("${StudentApplication.studentId}famous_class_open_cn_first",true)
                val dialog = FamousCourseEnterDialog()
                // The cast needs the host activity to be a BaseActivity; the course starts from
                // the relay's onConfirm.
                dialog.showConsumeConfirm(fragment.activity as BaseActivity, NoThreeGroupConfirmRelay(this))
            }
        } else {
            MainIntelligentCourseNoThreeGroupFragment.startCourse(fragment, item)
        }

    }

    override fun onPractice() {
        if (!fragment.isAttached) {
            return
        }
        // A schedule item with null course info makes practice do nothing.
        item.courseInfo?.let {
            MainIntelligentCourseNoThreeGroupFragment.startTaskCourseToCourseInfoPrepare(fragment, it)
        }
    }

}
