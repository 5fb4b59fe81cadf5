/*
 * Handles a failed school homework request by closing the loading dialog, logging and reporting
 * the error, then showing the default display.
 */
package app.presenter2

import app.util.EventTracker
import retrofit2.adapter.rxjava.HttpException
import rx.functions.Action1

class SchoolHomeworkErrorAction(val presenter: IntelligentCoursePresenter): Action1<Throwable> {
    override fun call(e: Throwable) {
        presenter.view.hideLoadingDialog()
        EventTracker.reportDebug("获取学校作业异常:$e")
        presenter.view.onError2(e)
        // Whatever the error, an HTTP 404 included, the view ends on displayDefault.
        if (e is HttpException && e.code() == 404) {
            presenter.view.displayDefault()
            return
        }
        presenter.view.displayDefault()
    }
}
