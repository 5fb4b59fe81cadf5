/*
 * Passes each throwable it is called with to Logger.reportThrowable, unchanged.
 */
package app.ui.callback

import app.util.Logger
import rx.functions.Action1

object CourseErrorSubscriber : Action1<Throwable> {
    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
