/*
 * Success handler for the online-and-offline schedule request, paired with
 * TrainingScheduleErrorSubscriber. A non-null model with status "SUCCESS" is logged and shown; a
 * null model, a null status or any other status is logged separately and shown as null.
 */
package app.core.presenter

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.model.TrainingOnlineAndOfflineScheduleModel

import app.util.EventTracker

import rx.functions.Action1

internal class TrainingScheduleSuccessSubscriber(val presenter: BrivoVioOnlineCoursePresenterImpl) : Action1<TrainingOnlineAndOfflineScheduleModel> {
    override fun call(t: TrainingOnlineAndOfflineScheduleModel?) {
        if (t != null && StringUtils.equals(t.status, "SUCCESS")) {
            EventTracker.reportDebug("全能思维课 获取课表推课成功")
            presenter.view.showScheduleOnlineAndOfflineCourse(t)
        } else {
            EventTracker.reportDebug("全能思维课 获取课表推课异常")
            presenter.view.showScheduleOnlineAndOfflineCourse(null)
        }
    }
}
