/*
 * Click handler that opens practice for the personal course. It logs whether taskCoursePersonal
 * exists, then calls startCourseToPractice only when that course exists and has a non-empty
 * courseId. Otherwise the click does nothing.
 */
package app.ui.listener

import org.apache.commons.lang3.StringUtils
import app.util.EventTracker
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import rx.functions.Action1

class IntelligentPracticeClickAction(private val fragment: MainIntelligentCourseFragment) : Action1<Void> {

    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击有三件套个性化课去练习 是否有异常   ${fragment.taskCoursePersonal != null}")
        if (fragment.taskCoursePersonal == null) {
            return
        }
        if (StringUtils.isNotEmpty(fragment.taskCoursePersonal!!.courseId)) {
            fragment.startCourseToPractice(fragment.taskCoursePersonal!!)
        }
    }
}
