package app.ui.callback

import app.util.Logger
import u.d.b_2

object TextbookErrorSubscriber : b_2<Throwable> {
    /**
     * Errors are only logged through Logger, and t may be null.
     */
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
