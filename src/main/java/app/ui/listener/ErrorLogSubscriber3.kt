package app.ui.listener

import app.util.Logger
import u.d.b_2

/**
 * Logs the throwable and swallows it, like the other error subscribers.
 */
object ErrorLogSubscriber3 : b_2<Throwable> {
    override fun call(e: Throwable) {
        Logger.reportThrowable(e)
    }
}
