package app.ui.listener

import app.common.util.Logger
import u.d.b_2

/**
 * Error callback; it only forwards the Throwable to Logger.reportThrowable.
 */
object MainErrorLogger : b_2<Throwable> {
    override fun call(throwable: Throwable) {
        Logger.reportThrowable(throwable)
    }
}
