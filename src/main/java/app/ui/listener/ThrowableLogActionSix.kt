/*
 * Rx error callback that forwards every throwable to Logger.reportThrowable; its companion
 * instance can be reused.
 */
package app.ui.listener

import app.util.Logger

import rx.functions.Action1

class ThrowableLogActionSix<T> : Action1<Throwable?> {

    companion object {
        val instance = ThrowableLogActionSix<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
