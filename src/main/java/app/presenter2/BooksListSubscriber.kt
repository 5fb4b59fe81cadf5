/*
 * Receives the bookshelf list from an RxJava stream, hides the loading dialog and hands the list
 * to the SchoolSeriesPresenter.
 */
package app.presenter2

import app.util.EventTracker
import com.alvodex.stu.model.Books
import rx.Subscriber

/**
 * 获取书架列表返回值处理
 */
class BooksListSubscriber(val presenter:SchoolSeriesPresenter): Subscriber<List<Books>>() {

    override fun onNext(list: List<Books>) {
        EventTracker.reportDebug("自主学习：书架数据success=》"+list)
        presenter.viewInterface.hideLoadingDialog()
        presenter.loadShelfBooks(list)

    }

    /**
     * On failure the view gets the throwable first, then the dialog is hidden and requestFailure
     * shows the failed state.
     */
    override fun onError(throwable: Throwable) {
        presenter.viewInterface.onError2(throwable)
        presenter.viewInterface.hideLoadingDialog()
        presenter.viewInterface.requestFailure()
    }

    override fun onCompleted() {

    }
}
