package app.ui.callback

import app.log.CrashReporter
import u.d.b_2

object CourseListErrorSubscriber : b_2<Throwable> {
    /**
     * Sends the error to CrashReporter, and t may arrive as null.
     */
    override fun call(t: Throwable?) {
        CrashReporter.reportException(t)
    }
}
