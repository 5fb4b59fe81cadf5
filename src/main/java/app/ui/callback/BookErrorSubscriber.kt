package app.ui.callback

import app.log.CrashReporter
import u.d.b_2

object BookErrorSubscriber : b_2<Throwable> {
    /**
     * Reports the throwable to CrashReporter and takes no other action.
     */
    override fun call(t: Throwable?) {
        CrashReporter.reportException(t)
    }
}
