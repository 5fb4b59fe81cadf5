/*
 * Handles the course-check response. Only a non-null model whose status is "SUCCESS" reaches
 * showCourseStatus; any other result shows the server-error tip, and the loading dialog is hidden
 * either way.
 */
package app.core.presenter

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.R
import com.alvodex.stu.model.TrainingOnlineCourseCheckModel

import app.util.EventTracker

import rx.functions.Action1

class CourseCheckSuccessAction internal constructor(val presenter: BrivoVioOnlineCoursePresenterImpl) :
        Action1<TrainingOnlineCourseCheckModel> {

    override fun call(model: TrainingOnlineCourseCheckModel?) {

        EventTracker.reportDebug("课程校验 请求接口成功 " + model.toString())
        // StringUtils.equals is null-safe, so a null status falls through to the else branch.
        if (model != null && StringUtils.equals(model.status, "SUCCESS")) {
            presenter.view.showCourseStatus(model)
        } else {
            EventTracker.reportDebug("课程校验 但是status 是非 SUCCESS")
            presenter.view.onTip(R.string.server_error)
        }

        presenter.view.hideLoadingDialog()
    }
}
