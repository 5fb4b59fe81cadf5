/*
 * Handles the string reply to a book-list request for OcrAiExercisePresenter's view. A failure
 * reports the error, hides the loading dialog and shows the empty state. A success hides the
 * dialog first, then parses the "bookList" array into PaperBookCourse objects and hands that list
 * to showPaperBookCourses.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.PaperBookCourse

class BookListCallback2(private val presenter: OcrAiExercisePresenter) : GsonCallback<String>() {
    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        presenter.view.hideLoadingDialog()
        presenter.view.showEmptyState()
    }

    override fun success(string: String) {
        presenter.view.hideLoadingDialog()
        var booklist: List<PaperBookCourse>? = null
        // A parse exception shows the empty state instead of passing a list to the view.
        try {
            booklist = GsonU.getListByKey(string, "bookList", PaperBookCourseListToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            presenter.view.showEmptyState()
            return
        }
        presenter.view.showPaperBookCourses(booklist)
    }
}
