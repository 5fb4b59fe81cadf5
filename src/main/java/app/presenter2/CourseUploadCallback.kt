/*
 * Callback for reporting a self-study course. Both outcomes close the loading dialog and log a
 * debug event. Neither outcome updates the view in any other way.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback

/**
 * 自主学习课程上报回调
 */
class CourseUploadCallback(private val presenter: OcrAiExercisePresenter2) : StringCallback() {
    override fun failure(error: RetrofitError) {
        presenter.view.hideLoadingDialog()
        EventTracker.reportDebug("自主学习  上报课程失败，课程未完成")
    }

    override fun success(s: String) {
        presenter.view.hideLoadingDialog()
        EventTracker.reportDebug("自主学习 智能三件套 上报课程成功")

    }

}
