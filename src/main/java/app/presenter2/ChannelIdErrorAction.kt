/*
 * Error handler for the channel request: closes the loading dialog, logs the throwable as debug,
 * then reports it through PrintErrorFunction.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

/**
 * 获取教材形象知识的数据id异常
 */
class ChannelIdErrorAction(val presenter: TeachingMaterialPresenter4) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        presenter.view.hideLoadingDialog()
        EventTracker.reportDebug("获取教材形象知识id异常：$throwable")
        PrintErrorFunction(throwable)
    }
}
