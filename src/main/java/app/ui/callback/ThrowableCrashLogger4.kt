package app.ui.callback

import app.log.CrashReporter
import u.d.b_2

/**
 * Stateless error callback that forwards each throwable, null included, to CrashReporter.
 */
object ThrowableCrashLogger4 : b_2<Throwable> {
    override fun call(e: Throwable?) {
        CrashReporter.reportException(e)
    }
}
