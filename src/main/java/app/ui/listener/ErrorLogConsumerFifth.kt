/*
 * Reports each Throwable passed to this RxJava error callback through Logger.
 */
package app.ui.listener

import app.util.Logger

import rx.functions.Action1

object ErrorLogConsumerFifth : Action1<Throwable> {
    override fun call(t: Throwable) {
        Logger.reportThrowable(t)
    }
}
