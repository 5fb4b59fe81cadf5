package app.ui.listener

import app.util.Logger
import u.d.b_2

object ErrorLogSubscriber5 : b_2<Throwable> {
    override fun call(e: Throwable) {
        // Logs the throwable and swallows it, like the other error subscribers.
        Logger.reportThrowable(e)
    }
}
