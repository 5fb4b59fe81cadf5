/*
 * Error handler for the online-and-offline schedule request: it logs a debug event, reports the
 * throwable, passes it to the view's onError2, then clears the schedule by showing null.
 */
package app.core.presenter

import com.alvodex.stu.model.TrainingOnlineAndOfflineScheduleModel

import app.util.EventTracker
import app.log.CrashReporter

import rx.functions.Action1

internal class TrainingScheduleErrorSubscriber(val presenter: BrivoVioOnlineCoursePresenterImpl) : Action1<Throwable> {
    override fun call(t: Throwable) {
        EventTracker.reportDebug("全能思维课 获取课表推课失败")
        CrashReporter.reportException(t)
        presenter.view.onError2(t)
        presenter.view.showScheduleOnlineAndOfflineCourse(null as TrainingOnlineAndOfflineScheduleModel?)
    }
}
