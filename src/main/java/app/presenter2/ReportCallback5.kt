/*
 * Handles the string response of a report upload for MainIntelligentCoursePresenter. On success it
 * logs, records a debug event and passes the refresh flag to the owner's view. On failure it
 * forwards the error to the view.
 */
package app.presenter2

import app.util.EventTracker
import app.util.Logger
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback

class ReportCallback5(val owner: MainIntelligentCoursePresenter, val refresh: Boolean) : StringCallback() {

    override fun success(respone: String) {
        Logger.logInfo(" respone $respone")
        EventTracker.reportDebug("上报成功")
        refresh.let { owner.view.uploadSuccess(it) }
    }

    override fun failure(error: RetrofitError?) {
        owner.view.onNetworkError(error)
    }

}
