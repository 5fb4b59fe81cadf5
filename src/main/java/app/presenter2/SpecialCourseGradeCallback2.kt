/*
 * Callback for a special-course grade request. Success passes the bean, which may be null, to
 * showListData. Failure reports the error to the view, logs a debug event, then calls showListData
 * with null so the list still updates.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.SpecialCourseGradeBean
import app.util.EventTracker

class SpecialCourseGradeCallback2(val presenter: SpecialCourseGradePresenter) : GsonCallback<SpecialCourseGradeBean>() {

    override fun success(retrofit: SpecialCourseGradeBean?) {
        presenter.view.showListData(retrofit)
    }

    override fun failure(error: RetrofitError) {
        presenter.view.onNetworkError(error)
        EventTracker.reportDebug("获取数据失败")
        presenter.view.showListData(null)
    }
}
