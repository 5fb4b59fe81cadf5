package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.PaperBookCourse

class BookListCallback2(private val presenter: OcrAiExercisePresenter) : GsonCallback<String>() {
    /**
     * The loading dialog is hidden on both the failure and success paths.
     */
    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        presenter.view.hideLoadingDialog()
        presenter.view.showEmptyState()
    }

    override fun success(string: String) {
        presenter.view.hideLoadingDialog()
        var booklist: List<PaperBookCourse>? = null
        // A parse exception leaves booklist null, and the view is still passed that null.
        try {
            booklist = GsonU.getListByKey(string, "bookList", PaperBookCourseListToken().type)
        } catch (e: Exception) {
        }
        presenter.view.showPaperBookCourses(booklist)
    }
}
