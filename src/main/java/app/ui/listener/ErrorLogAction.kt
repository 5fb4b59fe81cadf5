package app.ui.listener

import app.util.Logger
import u.d.b_2

/**
 * Forwards each throwable it receives, including a null one, to Logger.reportThrowable.
 */
object ErrorLogAction : b_2<Throwable> {
    override fun call(e: Throwable?) {
        Logger.reportThrowable(e)
    }

}
