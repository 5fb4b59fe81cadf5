/*
 * Same OCR click error handling: logs a debug event with the error text, then files a crash
 * report.
 */
package app.ui.callback

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

object OcrTapErrorConsumer : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        EventTracker.reportDebug("OCR点击异常:$throwable")
        CrashReporter.reportException(throwable)
    }
}
