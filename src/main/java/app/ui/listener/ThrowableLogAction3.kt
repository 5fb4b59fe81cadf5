package app.ui.listener

import app.util.Logger
import u.d.b_2

object ThrowableLogAction3: b_2<Throwable> {
    /**
     * Passes the throwable, which may be null, straight to Logger.reportThrowable.
     */
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
