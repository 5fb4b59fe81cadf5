/*
 * Callback for the workbook course info request. Both outcomes close the loading dialog. Failure
 * also reports the network error, and success passes the response text to showErrorMessage.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback

/**
 * 智能练习册课程信息回调
 *
 */
class CourseDataCallback(private val presenter: OcrAiExercisePresenter2) : StringCallback() {
    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        presenter.view.hideLoadingDialog()
    }

    override fun success(s: String?) {
        presenter.view.hideLoadingDialog()
        presenter.view.showErrorMessage(s)
    }

}
