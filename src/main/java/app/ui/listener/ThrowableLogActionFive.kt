/*
 * Rx error callback that passes every throwable it receives to Logger.reportThrowable; the
 * companion instance can be shared.
 */
package app.ui.listener

import app.util.Logger

import rx.functions.Action1

class ThrowableLogActionFive<T> : Action1<Throwable?> {

    companion object {
        val instance = ThrowableLogActionFive<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
