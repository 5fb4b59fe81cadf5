package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

class IntelligentCourseLoadErrorSubscriber<T>(val presenter: MainIntelligentCoursePresenter) : Action1<Throwable >{
    /**
     * The failed state is shown before the error goes to the view; a null t logs as "null".
     */
    override fun call(t: Throwable?) {
        EventTracker.reportDebug("获取智能培优课数据失败" + t)
        presenter.view.loadDataFailed()

        presenter.view.onError2(t)
    }
}
