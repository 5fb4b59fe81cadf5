/*
 * Receives the bookshelf list for the self-study page and drives the view from it.
 */
package app.presenter2

import app.util.EventTracker
import com.alvodex.stu.model.Books
import rx.Subscriber

class BooksSubscriber(val presenter: IntelligentCoursePresenter):Subscriber<List<Books>>() {
    override fun onNext(t: List<Books>) {
        EventTracker.reportDebug("自主学习：书架数据success=》$t")
        presenter.view.hideLoadingDialog()
        // On success the loading dialog is hidden first, then the books go to the presenter's
        // shared grade display.
        IntelligentCoursePresenter.showBookshelfGrades(presenter, t)
    }

    override fun onError(throwable: Throwable) {
        presenter.view.onError2(throwable)
        // On failure the error is reported, the dialog is closed and the no-catalog state is
        // shown, so the screen never keeps spinning.
        presenter.view.hideLoadingDialog()
        presenter.view.showNoCatalogData()
    }

    override fun onCompleted() {
    }
}
