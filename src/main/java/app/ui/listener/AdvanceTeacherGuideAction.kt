/*
 * RxJava click action that logs a debug event and then opens TeacherGuidanceActivity from the
 * given fragment, with no extras.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.activity.TeacherGuidanceActivity
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment
import rx.functions.Action1

class AdvanceTeacherGuideAction<T>(private val fragment: AdvanceIntelligentCourseFragment): Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("advance 点击老师指导")
        fragment.startActivity(TeacherGuidanceActivity::class.java)
    }
}
