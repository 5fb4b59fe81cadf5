/*
 * Handles a string response for MainIntelligentCoursePresenter. The loading dialog is hidden first
 * on every path, and then the view either lets the user enter the course or shows an error.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson

class CommitResultCallback (val presenter: MainIntelligentCoursePresenter) : GsonCallback<String>() {
    override fun success(t: String?) {
        presenter.view.hideLoadingDialog()
        if (StringUtils.isNotEmpty(t)) {
            val status = BaseJson.getString(t, "status")
            // Only an exact "SUCCESS" status opens the course; any other status, including a
            // missing one, shows the message field.
            if (StringUtils.equals(status, "SUCCESS")) {
                presenter.view.canEnterCourse()
            } else {
                val message = BaseJson.getString(t, "message")
                presenter.view.showCheckCourseInfoError(message)
            }
        } else {
            // An empty or null body shows the error with a null message.
            presenter.view.showCheckCourseInfoError(null)
        }
    }

    override fun failure(e: RetrofitError) {
        presenter.view.hideLoadingDialog()
        presenter.view.onNetworkError(e)
        // After the network error is reported, the same error view is shown with a null message.
        presenter.view.showCheckCourseInfoError(null)

    }
}
