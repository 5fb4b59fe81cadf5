/*
 * Rx error handler that ignores every throwable it receives; the companion holds one shared
 * instance.
 */
package app.ui.callback

import rx.functions.Action1

class EmptyErrorAction<T> : Action1<Throwable> {
    override fun call(throwable: Throwable?) {

    }

    companion object {
        val instance = EmptyErrorAction<Any>()
    }
}
