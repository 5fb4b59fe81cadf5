package app.ui.callback

import app.student.core.util.tools.Logger
import u.d.b_2

object ThrowableErrorReporter : b_2<Throwable> {
    override fun call(throwable: Throwable?) {
        Logger.reportThrowable(throwable)
    }
}
