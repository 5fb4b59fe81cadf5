package app.ui.callback

import app.util.Logger
import u.d.b_2

object CourseErrorSubscriber : b_2<Throwable> {
    /**
     * Passes the error, possibly null, to Logger and does nothing more.
     */
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
