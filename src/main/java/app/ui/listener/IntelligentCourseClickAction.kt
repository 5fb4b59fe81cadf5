/*
 * Click handler for the personal course card. It first logs whether taskCoursePersonal exists. It
 * stops when there is no course or when every course is finished. When the earlier request failed,
 * it asks the presenter for today's task again. Otherwise it hands the course to checkStartCourse.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import rx.functions.Action1

class IntelligentCourseClickAction(private val fragment: MainIntelligentCourseFragment) : Action1<Void> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击有三件套个性化课 是否有异常   ${fragment.taskCoursePersonal != null}")
        if (fragment.taskCoursePersonal == null) {
            return
        }
        if (fragment.taskCoursePersonal!!.isAllCourseFinish) {
            return
        }
        if (fragment.taskCoursePersonal!!.isRequestFail) {
            fragment.presenter.getTodayTaskCourse()
            return
        }
        fragment.checkStartCourse(fragment.taskCoursePersonal!!)

    }
}
