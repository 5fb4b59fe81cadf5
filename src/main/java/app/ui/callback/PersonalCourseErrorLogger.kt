package app.ui.callback

import app.util.Logger
import u.d.b_2

/**
 * Logs any throwable through Logger.reportThrowable, the same as ErrorLogConsumer.
 */
object PersonalCourseErrorLogger : b_2<Throwable> {

    override fun call(throwable: Throwable) {
        Logger.reportThrowable(throwable)
    }
}
