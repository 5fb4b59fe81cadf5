/*
 * Click action for the school homework entry: it logs a debug event, then opens the teacher
 * recommendation screen through the fragment's static startActivityByClass helper.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.TeacherRecommendActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import app.util.EventTracker
import rx.functions.Action1

class TeacherRecommendAction(private val noThreeGroupFragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void> {

    override fun call(ignored: Void?) {
        EventTracker.reportDebug("学校作业")
        MainIntelligentCourseNoThreeGroupFragment.startActivityByClass(noThreeGroupFragment, TeacherRecommendActivity::class.java)
    }
}
