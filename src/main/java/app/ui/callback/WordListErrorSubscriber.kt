package app.ui.callback

import app.util.Logger
import u.d.b_2

object WordListErrorSubscriber : b_2<Throwable> {
    /**
     * Logs the throwable through Logger; nothing else happens on error.
     */
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
