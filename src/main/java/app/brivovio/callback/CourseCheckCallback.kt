/*
 * Handles the server's reply to the course access check for one course on the week screen. Both
 * outcomes hide the loading dialog first. A network failure goes to the fragment's error handling,
 * and a reply is parsed into CheckCourseBean. A SUCCESS status opens the course. Any other status
 * lets the type field choose a two-button dialog whose listeners get this callback, so they can
 * reach the fragment. An unmatched type gets a plain confirm dialog that shows the server message.
 */
package app.brivovio.callback

import app.util.EventTracker
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.R
import com.alvodex.stu.model.CheckCourseBean
import com.alvodex.stu.model.MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment

class CourseCheckCallback(val fragment: MainWeekFragment, val course: CoursesBean) : StringCallback() {
    override fun failure(retrofitError: RetrofitError) {
        fragment.hideLoadingDialog()
        fragment.onNetworkError(retrofitError)
    }

    override fun success(result: String) {
        EventTracker.reportDebug("获取课程校验成功" + result)
        fragment.hideLoadingDialog()
        val checkBean = GsonU.convert(result, CheckCourseBean::class.java)
        // StringUtils.equals is null-safe, so a missing status is treated as a failed check
        // instead of throwing.
        if (StringUtils.equals(checkBean.status, "SUCCESS")) {
            fragment.enterCourse(course)
        } else {
            // The check failed: offer the follow-up action the server asks for
            when (checkBean.type) {
                "TO_SECTION_PLAN" -> {
                    fragment.showTwoButtonDialog(fragment.getString(R.string.tip), checkBean.message, fragment.getString(R.string.cancel), fragment.getString(R.string.set_learn_plan), CourseClickListener2(this), LearnPlanClickListener(this))
                    // Returning here keeps the plain dialog at the end from also being shown.
                    return
                }
                "TO_KF" -> {
                    fragment.showTwoButtonDialog(fragment.getString(R.string.tip), checkBean.message, fragment.getString(R.string.cancel), fragment.getString(R.string.contact_customer_service), ContactServiceClickListener(this), TeacherQrClickListener(this))
                    return
                }
                "TO_PAY" -> {
                    fragment.showTwoButtonDialog(fragment.getString(R.string.tip), checkBean.message, fragment.getString(R.string.cancel), fragment.getString(R.string.be_member_huiyuan), CloseClickListener(this), PayClickListener2(this))
                    return
                }
            }
            // Reached for any type not matched above, a null type included.
            fragment.showDialog(fragment.getString(R.string.tip), checkBean.message, fragment.getString(R.string.confirm), null)
        }
    }
}
