/*
 * Shared Rx error action that passes each throwable to Logger.reportThrowable.
 */
package app.ui.listener

import app.util.Logger
import rx.functions.Action1

object ErrorLogSubscriber1 : Action1<Throwable> {

    override fun call(e: Throwable) {
        Logger.reportThrowable(e)
    }

}
