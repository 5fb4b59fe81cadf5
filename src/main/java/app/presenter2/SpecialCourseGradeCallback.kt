/*
 * Passes the grade bean to the view. On failure it reports the error and then calls showListData
 * with null, so the view's list handler gets null on both a null bean and an error.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.SpecialCourseGradeBean
import app.util.EventTracker

class SpecialCourseGradeCallback(private val presenter: SpecialCourseGradePresenter) : GsonCallback<SpecialCourseGradeBean>() {
    override fun success(bean: SpecialCourseGradeBean?) {
        presenter.view.showListData(bean)
    }

    override fun failure(error: RetrofitError) {
        presenter.view.onNetworkError(error)
        EventTracker.reportDebug("获取数据失败")
        presenter.view.showListData(null)
    }
}
