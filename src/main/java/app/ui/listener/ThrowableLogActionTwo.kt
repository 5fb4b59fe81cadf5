/*
 * Rx error callback that logs every received throwable through Logger.reportThrowable, with one
 * reusable instance.
 */
package app.ui.listener

import app.util.Logger

import rx.functions.Action1

class ThrowableLogActionTwo<T> : Action1<Throwable?> {

    companion object {
        val instance = ThrowableLogActionTwo<Any>()
    }

    override fun call(t: Throwable?) {
        Logger.reportThrowable(t)
    }
}
