package app.ui.callback

import app.util.Logger
import u.d.b_2

/**
 * Behaves like ErrorLogConsumer: each throwable goes to Logger.reportThrowable.
 */
object ThrowableLogHandler : b_2<Throwable> {
    override fun call(t: Throwable) = Logger.reportThrowable(t)
}
