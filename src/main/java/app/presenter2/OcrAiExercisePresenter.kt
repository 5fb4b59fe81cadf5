/*
 * AppLearn presenter in which both entry points show a loading dialog and then ask BookCourseApi
 * for book info. Each call passes a callback holding this presenter to handle the reply. Selecting
 * a course loads four-session book info by course type, and saving courses loads paper book info
 * for the given grades.
 */
package app.presenter2

import app.api.course.BookCourseApi
import app.contract.AppLearnContract.Presenter as AppLearnPresenter
import app.contract.AppLearnContract.View as AppLearnView
import app.core.speech.BasePresenter
import java.util.ArrayList

class OcrAiExercisePresenter (val viewInterface : AppLearnView) : BasePresenter(), AppLearnPresenter {
    val view get() = viewInterface

    /**
     * Built on the first selectCourse or saveCourses call and reused after that.
     */
    private val interactor by lazy { BookCourseApi() }

    override fun selectCourse(courseType: String) {
        viewInterface.showLoadingDialog("")
        interactor.loadFourSessionsBookInfo(courseType, BookListLoadCallback(this))
    }

    override fun saveCourses(grade: ArrayList<String> , courseType: String) {
        viewInterface.showLoadingDialog("")
        interactor.loadPaperBookInfo(grade, courseType, BookListCallback2(this))
    }
}
