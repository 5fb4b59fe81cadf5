/*
 * Handles a failed school homework load by reporting it and showing null class info.
 */
package app.presenter2

import app.util.EventTracker
import retrofit2.adapter.rxjava.HttpException
import rx.functions.Action1

class SchoolHomeworkErrorSubscriber(val presenter:SchoolSeriesPresenter) : Action1<Throwable> {
    override fun call(t: Throwable) {
        presenter.viewInterface.hideLoadingDialog()
        EventTracker.reportDebug("获取学校作业异常:" + t)
        presenter.viewInterface.onError2(t)
        // A 404 takes its own early return, but it also ends in showSchoolClassInfo(null), so
        // every error has the same visible result.
        if (t is HttpException) {
            if (t.code() == 404) {
                presenter.viewInterface.showSchoolClassInfo(null)
                return
            }
        }
        presenter.viewInterface.showSchoolClassInfo(null)
    }
}
