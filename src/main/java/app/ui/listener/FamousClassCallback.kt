/*
 * Answers the famous-teacher dialog's two actions for a single schedule item. Starting a
 * CLASS_OPEN_CN class shows a guide dialog the first time for each student, and that is tracked by
 * a preference flag. The guide's confirm then starts the class through FamousClassGuideCallback,
 * which reads fragment and item back from this object. Other class types start immediately.
 * Practice opens course preparation, but only when the item has course info.
 */
package app.ui.listener

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import app.util.FamousCourseEnterDialog
import app.util.FamousTeacherDialog

class FamousClassCallback(
    val fragment: MainIntelligentCourseFragment,
    val item: FamousClassBean.ClassSchedule.ClassScheduleItem
) : FamousTeacherDialog.ActionListener {

    override fun onStartClass() {
        if (!fragment.isActivityAlive())
            return
        if (StringUtils.equals(
                item.classType,
                "CLASS_OPEN_CN"
            )
        ) {
            // The preference key is the student id followed by a suffix, so student 42 uses
            // "42famous_class_open_cn_first".
            if (PreferenceU.getInstance(fragment.context).getBoolean(StudentApplication.getStudentId().toString() + "famous_class_open_cn_first", false)) {
                fragment.start(item)
            } else {
                // The flag is saved before the guide appears, so closing the guide without
                // confirming still marks it as seen, and the next tap starts the class directly.
                PreferenceU.getInstance(fragment.context).saveBoolean(StudentApplication.getStudentId().toString() + "famous_class_open_cn_first", true)
                FamousCourseEnterDialog().showConsumeConfirm(fragment.activity as BaseActivity, FamousClassGuideCallback(this))
            }
        } else {
            fragment.start(item)
        }
    }

    override fun onPractice() {
        if (!fragment.isActivityAlive())
            return
        val courseInfo = item.courseInfo
        if (courseInfo != null)
            fragment.startTaskCourseToCourseInfoPrepare(courseInfo)
    }
}
