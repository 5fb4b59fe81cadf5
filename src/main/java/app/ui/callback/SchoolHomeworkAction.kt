/*
 * Logs a debug event and then opens TeacherRecommendActivity from the basic intelligent school
 * screen when the school homework entry fires.
 */
package app.ui.callback

import app.util.EventTracker
import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity
import com.alvodex.stu.ui.activity.TeacherRecommendActivity
import rx.functions.Action1

class SchoolHomeworkAction(
    val activity: BasicIntelligentSchoolActivity
) : Action1<Void> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("学校作业")
        BasicIntelligentSchoolActivity.launch(activity, TeacherRecommendActivity::class.java)
    }
}
