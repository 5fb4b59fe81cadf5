package app.ui.callback

import app.student.core.ui.presenter.AdvanceIntelligentPresenter
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity

class CourseListPresenterProvider(
    val activity: IntelligentCourseListActivity
) : () -> AdvanceIntelligentPresenter {
    /**
     * Each call builds a new AdvanceIntelligentPresenter bound to this activity.
     */
    override fun invoke(): AdvanceIntelligentPresenter {
        return AdvanceIntelligentPresenter(activity)
    }
}
