package app.ui.callback

import app.util.Logger
import u.d.b_2

/**
 * Same behavior as ErrorLogConsumer: every throwable is passed to Logger.reportThrowable.
 */
object ThrowableLogger : b_2<Throwable> {
    override fun call(throwable: Throwable) = Logger.reportThrowable(throwable)

}
