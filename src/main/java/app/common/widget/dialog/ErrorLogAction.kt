package app.common.widget.dialog

import app.main.core.util.error.ErrorHandler
import u.d.b_2

/**
 * Forwards every error it receives to ErrorHandler; it holds no state, so one instance is shared.
 */
internal class ErrorLogAction : b_2<Throwable> {
    override fun call(throwable: Throwable) {
        ErrorHandler.reportThrowable(throwable)
    }


    companion object {
        val errorLogAction = ErrorLogAction()
    }
}
