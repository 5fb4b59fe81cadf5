package app.ui.callback

import app.log.CrashReporter
import u.d.b_2

/**
 * Sends every throwable to CrashReporter.reportException and keeps no state.
 */
object SpecialCourseShareCrashHandler : b_2<Throwable> {

    override fun call(throwable: Throwable) = CrashReporter.reportException(throwable)

}
