/*
 * Rx error action that hands each throwable to Logger.reportThrowable, with one shared companion
 * instance.
 */
package app.ui.listener

import app.util.Logger

import rx.functions.Action1

class ThrowableLogActionOne<T> : Action1<Throwable?> {

    companion object {
        val instance = ThrowableLogActionOne<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
