/*
 * Callback for the special course detail request. Both outcomes close the loading dialog. Success
 * shows the data. Failure reports the network error, logs it and calls showSpecialCourse with null
 * so the view can show an empty state.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.SpecialCourseDetailBean
import app.util.EventTracker

class SpecialCourseDetailCallback(private val presenter: SpecialCoursePresenter) : GsonCallback<SpecialCourseDetailBean>() {
    override fun success(data: SpecialCourseDetailBean) {
        presenter.view.hideLoadingDialog()
        presenter.view.showSpecialCourse(data)
    }

    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        EventTracker.reportDebug("专项课二级页面失败"+e)
        presenter.view.hideLoadingDialog()
        presenter.view.showSpecialCourse(null)
    }

}
