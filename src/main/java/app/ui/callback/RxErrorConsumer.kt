/*
 * Stream error handler that forwards each throwable to the crash reporter.
 */
package app.ui.callback

import app.log.CrashReporter
import rx.functions.Action1

object RxErrorConsumer : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        CrashReporter.reportException(throwable)
    }
}
