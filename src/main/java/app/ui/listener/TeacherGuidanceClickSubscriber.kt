package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.activity.TeacherGuidanceActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import u.d.b_2

class TeacherGuidanceClickSubscriber(val fragment: MainIntelligentCourseNoThreeGroupFragment) : b_2<Void> {

    /**
     * The emitted value is ignored; logs a debug event, then opens the teacher guidance screen
     * through the fragment's static helper.
     */
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击老师指导")
        MainIntelligentCourseNoThreeGroupFragment.openActivity(fragment, TeacherGuidanceActivity::class.java)
    }

}
