/*
 * Handles a failed course-check request. It passes the error to the view, logs it, shows the
 * server-error tip and hides the loading dialog that checkOnlineAndOfflineCourseIn opened.
 */
package app.core.presenter

import com.alvodex.stu.R

import app.util.EventTracker

import rx.functions.Action1

class CourseCheckErrorAction internal constructor(val presenter: BrivoVioOnlineCoursePresenterImpl) :
        Action1<Throwable> {
    override fun call(e: Throwable) {
        presenter.view.onError2(e)
        EventTracker.reportDebug("课程校验失败 课程不存在~ " + e.message)
        presenter.view.onTip(R.string.server_error)
        presenter.view.hideLoadingDialog()
    }
}
