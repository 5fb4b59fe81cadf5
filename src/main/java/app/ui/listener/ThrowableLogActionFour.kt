/*
 * Rx error action that forwards each throwable to Logger.reportThrowable; the companion holds a
 * reusable instance.
 */
package app.ui.listener

import app.util.Logger

import rx.functions.Action1

class ThrowableLogActionFour<T> : Action1<Throwable?> {

    companion object {
        val instance = ThrowableLogActionFour<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
