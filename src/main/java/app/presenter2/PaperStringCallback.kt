/*
 * Hides the loading dialog and sends a string response to the view's error-message display: the
 * raw body on success, null on network failure.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback

class PaperStringCallback (val presenter: MicroCoursePresenter) : StringCallback() {
    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        presenter.view.hideLoadingDialog()
        presenter.view.showErrorMessage(null)
    }

    override fun success(t: String?) {
        presenter.view.hideLoadingDialog()
        presenter.view.showErrorMessage(t)
    }
}
