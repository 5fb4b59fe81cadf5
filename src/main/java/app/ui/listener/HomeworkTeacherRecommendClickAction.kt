/*
 * Opens the teacher recommendation screen from the intelligent course fragment after logging a
 * debug event; the Void argument is ignored.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.TeacherRecommendActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.util.EventTracker

import rx.functions.Action1

class HomeworkTeacherRecommendClickAction(val fragment: MainIntelligentCourseFragment) : Action1<Void> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("学校作业")
        fragment.startActivity(TeacherRecommendActivity::class.java)
    }
}
