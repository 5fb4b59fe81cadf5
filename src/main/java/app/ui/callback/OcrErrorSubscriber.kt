package app.ui.callback

import app.log.CrashReporter
import u.d.b_2

object OcrErrorSubscriber : b_2<Throwable> {
    /**
     * Errors go to CrashReporter only, and the screen state is not touched.
     */
    override fun call(t: Throwable?) {
        CrashReporter.reportException(t)
    }
}
