/*
 * Rx error handler for OCR clicks that logs the throwable's string form as a debug event and then
 * reports it through CrashReporter.reportException; a null throwable appears as "null" in the
 * message.
 */
package app.ui.callback

import app.log.CrashReporter
import app.util.EventTracker
import rx.functions.Action1

class OcrClickErrorAction<T> : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        EventTracker.reportDebug("OCR点击异常:${throwable}")
        CrashReporter.reportException(throwable)
    }

    companion object {
        val instance = OcrClickErrorAction<Any>()
    }
}
