/*
 * Handles the string reply of a submit request for a TeachingMaterialPresenter. It reads the JSON
 * "status" field and either switches the presenter's view to loading or shows the server message.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson

class SubmitCallback2(val view: TeachingMaterialPresenter) : StringCallback() {

    override fun success(json: String?) {
        // The dialog is hidden first on every path, so it never stays open after a reply.
        view.view.hideLoadingDialog()
        if (StringUtils.isNotEmpty(json)) {
            val status = BaseJson.getString(json, "status")
            if (StringUtils.equals(status, "SUCCESS")) {
                view.view.showLoading()
            } else {
                val type = BaseJson.getString(json, "type")
                val message = BaseJson.getString(json, "message")
                view.view.showMessage(message)
            }
        } else {
            view.view.showMessage(null)
        }
    }

    override fun failure(error: RetrofitError) {
        view.view.hideLoadingDialog()
        view.view.showMessage(null)
        view.view.onNetworkError(error)
    }
}
