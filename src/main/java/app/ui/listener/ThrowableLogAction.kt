package app.ui.listener

import app.util.Logger
import u.d.b_2

/**
 * Passes the throwable, which may be null, straight to Logger.reportThrowable.
 */
object ThrowableLogAction: b_2<Throwable> {
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
