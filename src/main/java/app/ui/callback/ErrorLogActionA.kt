/*
 * Rx error callback that hands each received throwable, nullable as it arrives, to
 * Logger.reportThrowable; callers share the companion instance.
 */
package app.ui.callback

import app.util.Logger
import rx.functions.Action1

/**
 * 错误日志上报
 */
class ErrorLogActionA<in T> : Action1<Throwable> {

    companion object {
        val instance = ErrorLogActionA<Any>()
    }

    override fun call(throwable: Throwable?) {
        Logger.reportThrowable(throwable)
    }
}
