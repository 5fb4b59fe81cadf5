/*
 * Rx error callback handing every throwable, still nullable, to CrashReporter.reportException;
 * callers reuse the single instance in the companion.
 */
package app.ui.callback

import app.log.CrashReporter
import rx.functions.Action1

/**
 * 错误日志上报
 */
class ReportErrorActionB<in T> : Action1<Throwable> {

    companion object {
        val instance = ReportErrorActionB<Any>()
    }

    override fun call(throwable: Throwable?) {
        CrashReporter.reportException(throwable)
    }
}
