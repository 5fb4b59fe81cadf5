/*
 * Handles the teacher dialog's two actions for one famous-course schedule item. Starting a class
 * goes straight to startCourse, except for CLASS_OPEN_CN classes, whose first start per student
 * goes through FamousCourseEnterDialog and then FamousSchoolConfirmRelay. Practice opens
 * course-info preparation only when the item carries course info. Both actions do nothing while
 * the fragment is detached.
 */
package app.ui.listener

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import app.util.FamousCourseEnterDialog
import app.util.FamousTeacherDialog

class FamousSchoolItemHandler(
        val fragment: MainGuideFamousCourseSchoolFragment,
        val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : FamousTeacherDialog.ActionListener {
    override fun onStartClass() {
        // Returning early keeps the code below from using the context and activity of a detached
        // fragment.
        if (!fragment.isAttached) {
            return
        }
        // The enter dialog is shown only the first time an open CN class is started
        if (StringUtils.equals(item.classType, "CLASS_OPEN_CN")) {
                // The key is prefixed with the student id, so each student on the device has a
                // separate flag; a missing key reads as false, meaning the dialog has not been
                // shown yet.
                if (PreferenceU.getInstance(fragment.context).getBoolean("${StudentApplication.studentId}famous_class_open_cn_first", false)) {
                    MainGuideFamousCourseSchoolFragment.startCourse(fragment, item)
                } else {
                    // The flag is saved before the dialog appears, so the next start skips the
                    // dialog even if this one is left without confirming.
                    PreferenceU.getInstance(fragment.context).saveBoolean("${StudentApplication.studentId}famous_class_open_cn_first",true)
                    val dialog = FamousCourseEnterDialog()
                    // The cast requires the hosting activity to be a BaseActivity; startCourse
                    // then runs from the relay's onConfirm.
                    dialog.showConsumeConfirm(fragment.activity as BaseActivity, FamousSchoolConfirmRelay(this))
                }
        } else {
            MainGuideFamousCourseSchoolFragment.startCourse(fragment, item)
        }

    }

    override fun onPractice() {
        if (!fragment.isAttached) {
            return
        }
        // An item with null course info makes practice a silent no-op.
        item.courseInfo?.let {
            MainGuideFamousCourseSchoolFragment.startTaskCourseToCourseInfoPrepare(fragment, it)
        }
    }

}
