/*
 * On a failed course-data load, logs the throwable, calls the view's showLoading, then passes the
 * error to onError2.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

class IntelligentCourseDataErrorSubscriber(val presenter:IntelligentWordPresenter):Action1<Throwable>{
    override fun call(t: Throwable?) {
        EventTracker.reportDebug("获取智能培优课数据失败"+t)
        presenter.view.showLoading()
        presenter.view.onError2(t)
    }


}
