/*
 * Callback for reloading the workbook course list. Success passes the list, which may be null, to
 * showIntelligentCourses. Failure reports the network error, shows the empty state and logs a
 * fixed debug message.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.IntelligentCourseList

class IntelligentCourseReloadCallback(private val presenter: OcrAiExercisePresenter2) : GsonCallback<IntelligentCourseList>() {
    override fun success(list: IntelligentCourseList?) {
        presenter.view.showIntelligentCourses(list)
    }

    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        presenter.view.showEmpty()
        EventTracker.reportDebug("智能练习册请求失败是否有权限：false")
    }
}
