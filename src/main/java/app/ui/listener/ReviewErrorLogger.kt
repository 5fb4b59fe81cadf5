/*
 * Rx error callback that forwards each throwable to Logger.reportThrowable and does nothing else.
 */
package app.ui.listener

import app.util.Logger
import rx.functions.Action1

object ReviewErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Logger.reportThrowable(throwable)
    }
}
