/*
 * Rx error action that forwards each throwable to Logger for reporting.
 */
package app.brivovio.callback

import app.util.Logger
import rx.functions.Action1

/**
 * 上报异常
 */
object WordPaperErrorLogger : Action1<Throwable> {
    override fun call(e: Throwable) {
        Logger.reportThrowable(e)
    }
}
