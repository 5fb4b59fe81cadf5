package app.ui.callback

import app.log.CrashReporter
import u.d.b_2

/**
 * Sends errors from the header arrow clicks in OcrInfoHeaderAdapter to CrashReporter.
 */
object CrashReportHandler : b_2<Throwable> {

    override fun call(throwable: Throwable) = CrashReporter.reportException(throwable)

}
