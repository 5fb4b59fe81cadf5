/*
 * Rx error action that passes each throwable to Logger.reportThrowable; the companion provides a
 * shareable instance.
 */
package app.ui.listener

import app.util.Logger

import rx.functions.Action1

class ThrowableLogActionThree<T> : Action1<Throwable?> {

    companion object {
        val instance = ThrowableLogActionThree<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
