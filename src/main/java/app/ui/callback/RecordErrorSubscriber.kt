package app.ui.callback

import app.log.CrashReporter
import u.d.b_2

object RecordErrorSubscriber : b_2<Throwable> {
    override fun call(t: Throwable?) {
        // Reports the possibly null throwable to CrashReporter and nothing else.
        CrashReporter.reportException(t)
    }
}
