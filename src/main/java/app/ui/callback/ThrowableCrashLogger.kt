/*
 * Error handler that passes each throwable, which may be null, to CrashReporter.reportException.
 */
package app.ui.callback

import app.log.CrashReporter
import rx.functions.Action1

object ThrowableCrashLogger : Action1<Throwable> {
    override fun call(e: Throwable?) {
        CrashReporter.reportException(e)
    }
}
