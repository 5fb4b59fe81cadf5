/*
 * Handles the start and practice actions of a schedule dialog for one class item. CLASS_OPEN_CN
 * classes ask for confirmation on a student's first start, and ClassOpenCnCallback then joins. All
 * other starts join at once.
 */
package app.ui.listener

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.PreferenceU

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment

import app.util.FamousTeacherDialog
import app.util.FamousCourseEnterDialog

class ClassItemClickListener(val fragment: IntelligentCourseFragment, val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : FamousTeacherDialog.ActionListener {

    override fun onStartClass() {
        // Both actions stop here once the fragment's activity is no longer alive.
        if (!fragment.isActivityAlive()) {
            return
        }
        if (StringUtils.equals(item.classType, "CLASS_OPEN_CN")) {
            // The key is the student id plus a fixed suffix and the flag defaults to false, so
            // each student sees the dialog once; the flag is saved before the dialog shows,
            // whether or not it is confirmed.
            val first = PreferenceU.getInstance(fragment.context).getBoolean(StudentApplication.getStudentId().toString() + "famous_class_open_cn_first", false)
            if (first) {
                fragment.joinCourseClass(item)
            } else {
                PreferenceU.getInstance(fragment.context).saveBoolean(StudentApplication.getStudentId().toString() + "famous_class_open_cn_first", true)
                FamousCourseEnterDialog().showConsumeConfirm(fragment.activity as BaseActivity, ClassOpenCnCallback(this))
            }
        } else {
            fragment.joinCourseClass(item)
        }
    }

    override fun onPractice() {
        if (!fragment.isActivityAlive()) {
            return
        }
        item.courseInfo?.let { fragment.startTaskCourseToCourseInfoPrepare(it) }
    }
}
