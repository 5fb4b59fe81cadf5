/*
 * Error handler for the school series channel request: hides the loading dialog, logs the
 * throwable as debug, and reports it through PrintErrorFunction2.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

/**
 * 获取到教材形象知识的数据id后，查询目录id异常
 */
class LearningChannelErrorAction(val presenter: SchoolSeriesPresenter) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        presenter.viewInterface.hideLoadingDialog()
        EventTracker.reportDebug("获取教材形象知识id异常：$throwable")
        PrintErrorFunction2(throwable)
    }
}
