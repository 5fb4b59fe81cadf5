package app.ui.callback

import app.log.CrashReporter
import u.d.b_2

/**
 * Error handler that forwards every throwable to CrashReporter.reportException instead of Logger.
 */
object CrashReportConsumer : b_2<Throwable> {

    override fun call(throwable: Throwable) {
        CrashReporter.reportException(throwable)
    }
}
