/*
 * Factory that the intelligent course list screen invokes to get its presenter. The list screen
 * gets an AdvanceIntelligentPresenter, built new on each call.
 */
package app.ui.callback

import app.presenter2.AdvanceIntelligentPresenter
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity

class CourseListPresenterProvider(
    val activity: IntelligentCourseListActivity
) : () -> AdvanceIntelligentPresenter {
    override fun invoke(): AdvanceIntelligentPresenter {
        return AdvanceIntelligentPresenter(activity)
    }
}
