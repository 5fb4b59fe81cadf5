/*
 * Subscriber for the four-session English course. Each emitted course, even null, is logged and
 * passed to showFourSessions. On error it logs, passes the error to the view, then calls
 * showFourSessions with null.
 */
package app.presenter2

import app.util.EventTracker
import com.alvodex.stu.model.FourSessionCourse
import rx.Subscriber

/**
 * 获取四会英语课程
 */

class FourSessionCourseSubscriber(val presenter: MainIntelligentCoursePresenter) : Subscriber<FourSessionCourse>() {
    override fun onNext(course: FourSessionCourse?) {
        EventTracker.reportDebug("获取四会英语课成功")
        this.presenter.view.showFourSessions(course)
    }

    override fun onError(e: Throwable) {
        EventTracker.reportDebug("获取四会英语课失败")
        this.presenter.view.onError2(e)
        this.presenter.view.showFourSessions(null)
    }

    override fun onCompleted() {

    }
}
