/*
 * Single-expression error consumer that sends throwables to CrashReporter; OcrInfoHeaderAdapter
 * uses it for click errors.
 */
package app.ui.callback

import app.log.CrashReporter
import rx.functions.Action1

object CrashReportHandler : Action1<Throwable> {

    override fun call(throwable: Throwable) = CrashReporter.reportException(throwable)

}
