/*
 * Reacts to a group being expanded or collapsed by fetching that group's course detail. Expanding
 * uses getInternationalCourseTheKingDetail2 and collapsing uses getInternationalCourseDetail2. The
 * result goes to KnowledgeGroupAction with the same group index, and errors go to
 * CourseErrorAction.
 */
package app.presenter2

import app.api.InternationalCourseRepository
import app.core.speech.BasePresenter
import app.presenter.ToggleStateCallback
import app.ui.contract.LanguageItemView

class LessonPresenter(var viewInterface: LanguageItemView, var interactor: InternationalCourseRepository) : BasePresenter(), ToggleStateCallback {

    override fun onToggleIndex(groupIndex: Int, expanded: Boolean) {
        val single = if (expanded)
            interactor.getInternationalCourseTheKingDetail2(groupIndex)
        else
            interactor.getInternationalCourseDetail2(groupIndex)
        single.subscribe(KnowledgeGroupAction(this, groupIndex), CourseErrorAction(this))
    }

}
