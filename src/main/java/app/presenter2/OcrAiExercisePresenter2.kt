/*
 * Forwards each view request to a lazily created BookCourseApi with a callback bound to this
 * presenter, and no call is kept for cancelling. loadResultDetail and loadStatus show a loading
 * dialog first, while submitAnswers and loadIntelligentCourses do not.
 */
package app.presenter2

import app.api.course.BookCourseApi
import app.contract.ResultReviewContract
import app.core.speech.BasePresenter

class OcrAiExercisePresenter2(val view: ResultReviewContract.View) : BasePresenter(), ResultReviewContract.Presenter {
    private val interactor by lazy { BookCourseApi() }

    override fun submitAnswers(grade: ArrayList<String>, courseType: String) {
        // submitAnswers loads the intelligent course list for the given grades and course type.
        interactor.loadIntelligentCourseList(grade, courseType, IntelligentCourseFetchCallback(this))
    }

    override fun loadResultDetail(courseID: String, paperType: String) {
        view.showLoadingDialog("")
        interactor.markLessonFinished(courseID, paperType, CourseUploadCallback(this))
    }

    override fun loadStatus(courseId: String) {
        view.showLoadingDialog("")
        interactor.loadCourseMicroClass(courseId, CourseDataCallback(this))
    }

    override fun loadIntelligentCourses(courseType: String) {
        interactor.loadPaperTextWordCourseList(courseType, IntelligentCourseReloadCallback(this))
    }
}
