/*
 * Reads the status JSON of a TeachingMaterialPresenter3 request after hiding the loading dialog.
 * Its branches are traced below.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson

class StatusResponseCallback(private val presenter: TeachingMaterialPresenter3) : GsonCallback<String>() {
    override fun success(t: String?) {
        presenter.view.hideLoadingDialog()
        // A null or empty body, like a transport failure, ends in showMessage(null).
        if (StringUtils.isNotEmpty(t)) {
            val status = BaseJson.getString(t, "status")
            // "SUCCESS" shows loading; any status other than SUCCESS or ERROR does nothing more.
            if (StringUtils.equals(status, "SUCCESS")) {
                presenter.view.showLoading()
                return
            } else if (StringUtils.equals(status, "ERROR")) {
                val message = BaseJson.getString(t, "message")
                val type = BaseJson.getString(t, "type")
                // An ERROR of type "TO_PAY" shows the message; every other ERROR type sets it as
                // the title.
                if (StringUtils.equals(type, "TO_PAY")) {
                    presenter.view.showMessage(message)
                } else {
                    presenter.view.setTitle(message)
                }
            }
        } else {
            presenter.view.showMessage(null)
        }

    }

    override fun failure(error: RetrofitError) {
        presenter.view.hideLoadingDialog()
        presenter.view.onNetworkError(error)
        presenter.view.showMessage(null)
    }
}
