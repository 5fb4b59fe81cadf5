package app.ui.listener

import app.util.Logger
import u.d.b_2

/**
 * Same behaviour as the other error subscribers: logs the throwable and swallows it.
 */
object ErrorLogSubscriber2 : b_2<Throwable> {
    override fun call(e: Throwable) {
        Logger.reportThrowable(e)
    }
}
