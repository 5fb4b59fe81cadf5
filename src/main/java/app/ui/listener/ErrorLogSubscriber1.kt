package app.ui.listener

import app.util.Logger
import u.d.b_2

/**
 * Forwards every throwable to the logger and does not rethrow, so the stream's error ends there.
 */
object ErrorLogSubscriber1 : b_2<Throwable> {

    override fun call(e: Throwable) {
        Logger.reportThrowable(e)
    }

}
