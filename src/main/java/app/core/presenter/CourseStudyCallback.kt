package app.core.presenter

import android.os.Bundle
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback

internal class CourseStudyCallback(val presenter: BrivoVioOnlineCoursePresenterImpl, val bundle: Bundle, val isCoursePageExits: Boolean) : StringCallback() {
    override fun failure(error: RetrofitError) {
        presenter.view.hideLoadingDialog()
        presenter.view.onNetworkError(error)
    }

    override fun success(s: String) {
        presenter.view.hideLoadingDialog()
        presenter.view.takeInCourse(bundle, isCoursePageExits)
    }
}
