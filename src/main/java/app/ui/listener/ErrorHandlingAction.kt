/*
 * Rx error callback that forwards each throwable, even null, to Logger.reportThrowable.
 */
package app.ui.listener

import app.util.Logger

import rx.functions.Action1

object ErrorHandlingAction : Action1<Throwable> {

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
