/*
 * Callback for a report upload through IntelligentCoursePresenter. A failure goes to the view's
 * network error handler. Any successful body, whatever its content, is logged and tracked, and
 * then uploadSuccess runs.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import app.util.EventTracker
import app.util.Logger

internal class ReportCallback2(val presenter: IntelligentCoursePresenter): StringCallback() {
    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
    }

    override fun success(respone: String) {
        Logger.logInfo(" respone $respone")
        EventTracker.reportDebug("上报成功")
        presenter.view.uploadSuccess()
    }
}
