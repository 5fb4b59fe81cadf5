package app.ui.callback

import app.util.Logger
import u.d.b_2

/**
 * Shared error handler that sends every throwable to Logger.reportThrowable and keeps no state.
 */
object ErrorLogConsumer : b_2<Throwable> {
    override fun call(throwable: Throwable) {
        Logger.reportThrowable(throwable)
    }

}
