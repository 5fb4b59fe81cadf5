/*
 * Receives the JSON reply to a book-list request for OcrAiExercisePresenter's view. Failure
 * reports the network error, hides the loading dialog and shows the empty state. Success hides the
 * dialog, reads the "bookList" array as PaperBookCourse objects through the type token and passes
 * them to showPaperBookCourses.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.PaperBookCourse

class BookListLoadCallback(private val presenter: OcrAiExercisePresenter) : GsonCallback<String>() {

    override fun failure(retrofitError: RetrofitError?) {
        presenter.view.onNetworkError(retrofitError)
        presenter.view.hideLoadingDialog()
        presenter.view.showEmptyState()
    }

    override fun success(json: String) {
        presenter.view.hideLoadingDialog()
        var booklist: List<PaperBookCourse>? = null
        // A parse exception shows the empty state instead of passing a null list to the view.
        try {
            booklist = GsonU.getListByKey(json, "bookList", PaperBookCourseListTypeToken().type)
        } catch (e: Exception) {
            presenter.view.showEmptyState()
            return
        }

        presenter.view.showPaperBookCourses(booklist)


    }
}
