package app.ui.callback

import app.student.core.util.tools.Logger
import u.d.b_2

/**
 * Stateless error callback that passes each throwable, null included, to Logger.reportThrowable.
 */
object ThrowableErrorReporter2 : b_2<Throwable> {
    override fun call(throwable: Throwable?) {
        Logger.reportThrowable(throwable)
    }
}
