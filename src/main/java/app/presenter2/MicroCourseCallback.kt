/*
 * Handles a micro-course response. The loading dialog is hidden first, and the call counts as
 * successful only when returnCode is 200 and data is true.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.BaseJson

class MicroCourseCallback (val presenter: MicroCoursePresenter) : StringCallback() {
    override fun failure(retrofitError: RetrofitError) {
        presenter.view.hideLoadingDialog()
        presenter.view.onNetworkError(retrofitError)
        // Network failures show the same retry tip as a rejected response.
        presenter.view.onTip("领取微课失败，请重试。")
    }

    override fun success(response: String) {
        presenter.view.hideLoadingDialog()
        val code = BaseJson.getInt(response, "returnCode")
        val data = BaseJson.getBoolean(response, "data")
        // Both conditions must hold, so a 200 with data false still shows the retry tip; on
        // success a click event is logged and refreshing stops.
        if (code == 200 && data) {
            EventTracker.reportButtonClick("get_5mcourse", "course")
            presenter.view.setRefreshing(false)
        } else {
            presenter.view.onTip("领取微课失败，请重试。")
        }
    }
}
