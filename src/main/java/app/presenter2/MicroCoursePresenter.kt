/*
 * Implements StudyView for a micro-course screen by turning each view call into an API request
 * whose callback receives this presenter. Queue, membership and trial calls go through a
 * CommentApi instance. Course-info loads go through a lazily created BookCourseApi, and each of
 * them shows a loading dialog before the request starts.
 */
package app.presenter2

import app.api.CommentApi
import app.api.course.BookCourseApi
import app.core.speech.BasePresenter
import app.presenter.StudyView
import app.ui.contract.ThroughProblemsView
import app.util.EventTracker

class MicroCoursePresenter(val view: ThroughProblemsView) : BasePresenter(), StudyView {

    private val taskRunner = CommentApi()

    private val interactor: BookCourseApi by lazy {
        BookCourseApi()
    }

    /**
     * The enabled flag is passed on to the cancel callback rather than applied here.
     */
    override fun setEnabled(enabled: Boolean) {
        EventTracker.reportDebug("学生在排队的时候点击了取消排队按钮，在请求接口前发的埋点")
        taskRunner.cancelPolling(MicroCourseCancelCallback2(this,enabled))
    }

    override fun showTitle(clazzType: String) {
        taskRunner.fetchNewMemberInfo(MicroCourseCountCallback(this, clazzType))
    }

    override fun showSubtitle(courseID: String) {
        view.showLoadingDialog("")
        interactor.loadReadingClassInfo(courseID, ReadingQuestionCallback(this, courseID))
    }

    override fun showProgress() {
        taskRunner.checkMemberCanTry(PurchaseCheckCallback(this))
    }

    override fun hideProgress() {
        taskRunner.tryOutMember(MicroCourseCallback(this))
    }

    override fun showMessage(courseID: String) {
        view.showLoadingDialog("")
        interactor.loadCourseMicroClass(courseID, PaperStringCallback(this))
    }
}
