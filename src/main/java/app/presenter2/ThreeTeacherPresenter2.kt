/*
 * Presenter for unfinished three-teacher classes. Each page request goes to a repository created
 * on first use by ThreeTeacherInteractorFactory, and UnfinishedClassCallback receives the reply.
 */
package app.presenter2

import app.api.course.ThreeTeacherRepository
import app.contract.ThreeTeacherUnfinishedContract
import app.core.speech.BasePresenter

class ThreeTeacherPresenter2(val viewInterface: ThreeTeacherUnfinishedContract.View)
    : BasePresenter(), ThreeTeacherUnfinishedContract.ThreeTeacherUnfinishedPresenter {
    val view get() = viewInterface

    private val interactor: ThreeTeacherRepository by lazy(ThreeTeacherInteractorFactory)

    override fun loadUnfinishedClasses(page: Int, pageSize: Int, type: String) {
        interactor.loadThreeTeacherUnfinished(page, pageSize, type, UnfinishedClassCallback(this))
    }
}
