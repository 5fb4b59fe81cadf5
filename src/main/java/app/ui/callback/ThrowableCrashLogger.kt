package app.ui.callback

import app.log.CrashReporter
import u.d.b_2

/**
 * Stateless error callback that forwards each throwable, null included, to CrashReporter.
 */
object ThrowableCrashLogger : b_2<Throwable> {
    /**
     * Stateless error callback that passes each throwable, null included, to
     * Logger.reportThrowable.
     */
    override fun call(e: Throwable?) {
        CrashReporter.reportException(e)
    }
}
