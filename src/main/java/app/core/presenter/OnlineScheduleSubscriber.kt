/*
 * Turns an online schedule result into a view update: a non-null model whose status equals
 * "SUCCESS" is shown as is, and anything else, including a null status, is shown as null.
 */
package app.core.presenter

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.model.TrainingOnlineScheduleModel

import rx.functions.Action1

internal class OnlineScheduleSubscriber(val presenter: BrivoVioOnlineCoursePresenterImpl) : Action1<TrainingOnlineScheduleModel> {
    override fun call(t: TrainingOnlineScheduleModel?) {
        if (t != null && StringUtils.equals(t.status, "SUCCESS")) {
            presenter.view.showScheduleCourse(t)
        } else {
            presenter.view.showScheduleCourse(null)
        }
    }
}
