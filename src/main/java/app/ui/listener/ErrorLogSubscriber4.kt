/*
 * Shared Rx error action that sends each throwable to Logger.reportThrowable.
 */
package app.ui.listener

import app.util.Logger
import rx.functions.Action1

object ErrorLogSubscriber4 : Action1<Throwable> {
    override fun call(e: Throwable) {
        Logger.reportThrowable(e)
    }
}
