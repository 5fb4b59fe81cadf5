package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson

class StatusResponseCallback(private val presenter: CoursePresenter) : GsonCallback<String>() {
    override fun success(t: String?) {
        // Hidden before any branch, so every success path dismisses the loading dialog.
        CoursePresenter.getView(presenter).hideLoadingDialog()
        if (StringUtils.isNotEmpty(t)) {
            val status = BaseJson.getString(t, "status")
            if (StringUtils.equals(status, "SUCCESS")) {
                CoursePresenter.getView(presenter).onStatusSuccess()
                return
            } else if (StringUtils.equals(status, "ERROR")) {
                val message = BaseJson.getString(t, "message")
                val type = BaseJson.getString(t, "type")
                if (StringUtils.equals(type, "TO_PAY")) {
                    CoursePresenter.getView(presenter).onStatusFailure(message)
                } else {
                    CoursePresenter.getView(presenter).onStatusError(message)
                }
            }
        } else {
            // A null or empty body counts as failure with no message.
            CoursePresenter.getView(presenter).onStatusFailure(null)
        }

    }

    override fun failure(error: RetrofitError) {
        CoursePresenter.getView(presenter).hideLoadingDialog()
        CoursePresenter.getView(presenter).onNetworkError(error)
        // Request failures reach both handleError and onStatusFailure(null).
        CoursePresenter.getView(presenter).onStatusFailure(null)
    }
}
