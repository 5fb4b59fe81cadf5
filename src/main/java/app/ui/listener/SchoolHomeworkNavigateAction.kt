/*
 * On a click event, this logs a debug message and opens TeacherRecommendActivity through the
 * fragment's static openActivity helper, without extras.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.activity.TeacherRecommendActivity
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import rx.functions.Action1

class SchoolHomeworkNavigateAction(val fragment: MainGuideFamousCourseSchoolFragment) : Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("学校作业")
        MainGuideFamousCourseSchoolFragment.openActivity(fragment, TeacherRecommendActivity::class.java)
    }

}
