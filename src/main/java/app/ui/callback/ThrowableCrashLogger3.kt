/*
 * Singleton error handler that forwards each throwable unchanged to CrashReporter.reportException.
 */
package app.ui.callback

import app.log.CrashReporter
import rx.functions.Action1

object ThrowableCrashLogger3 : Action1<Throwable> {
    override fun call(e: Throwable?) {
        CrashReporter.reportException(e)
    }
}
