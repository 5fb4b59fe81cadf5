/*
 * Handles the upload report on the advance page: a failure goes to the network error display, a
 * success is logged and confirmed to the view.
 */
package app.presenter2

import app.util.EventTracker
import app.util.Logger
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback

class ReportCallback(val presenter: AdvanceCoursePresenter): StringCallback() {
    override fun failure(error: RetrofitError?) {
        presenter.view.onNetworkError(error)
    }

    override fun success(respone: String) {
        // The response text is only logged; success does not depend on its content.
        Logger.logInfo(" respone $respone")
        EventTracker.reportDebug("上报成功")
        presenter.view.uploadSuccess()
    }
}
