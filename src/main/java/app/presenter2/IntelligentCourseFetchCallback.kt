/*
 * Callback for the first workbook course list load. Success passes the list, even if null, to
 * showCourseList. Failure reports the network error, shows a retry option and logs a fixed debug
 * message.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.IntelligentCourseList

class IntelligentCourseFetchCallback(private val presenter: OcrAiExercisePresenter2) : GsonCallback<IntelligentCourseList>() {
    override fun success(list: IntelligentCourseList?) {
        presenter.view.showCourseList(list)
    }

    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        presenter.view.showRetry()
        EventTracker.reportDebug("智能练习册请求失败是否有权限：false")
    }
}
