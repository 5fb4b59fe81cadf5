/*
 * Presenter that asks ThreeTeacherRepository for one page of finished schedules of a given type.
 * ThreeTeacherFinishCallback, given this presenter, handles the reply.
 */
package app.presenter2

import app.core.speech.BasePresenter
import app.contract.ThreeTeacherFinishedContract
import app.api.course.ThreeTeacherRepository

class ThreeTeacherPresenter(val view: ThreeTeacherFinishedContract.View) : BasePresenter(), ThreeTeacherFinishedContract.Presenter {

    /**
     * Built on first use through ThreeTeacherInteractorProvider.
     */
    private val interactor:ThreeTeacherRepository by lazy(ThreeTeacherInteractorProvider)


    override fun loadFinishedSchedules(page: Int, size: Int, type:String) {

        interactor.loadThreeTeacherFinished(page, size,type, ThreeTeacherFinishCallback(this))
    }
}
