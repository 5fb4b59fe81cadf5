/*
 * Rx click action that logs a teacher guidance click as a debug event. It then opens
 * TeacherGuidanceActivity through the fragment's static openActivity helper.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.activity.TeacherGuidanceActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import rx.functions.Action1

class TeacherGuidanceClickSubscriber(val fragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void> {

    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击老师指导")
        MainIntelligentCourseNoThreeGroupFragment.openActivity(fragment, TeacherGuidanceActivity::class.java)
    }

}
